/*
 * Handles taps on a task's progress control. The task's current state decides whether
 * DownloadManager pauses, resumes or restarts it.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;

import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class TaskActionClickListener implements View.OnClickListener {

	final DownloadTaskAdapter adapter;
	final DownloadTask task;
	final int position;

	TaskActionClickListener(DownloadTaskAdapter adapter, DownloadTask task, int position) {
		this.adapter = adapter;
		this.task = task;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// The state is set on the list entry directly, so the redraw shows the new state straight
		// away. Pausing covers both INITIALIZE and DOWNLOADING, and resuming sets INITIALIZE.
		switch (task.getState()) {
		case INITIALIZE:
			DownloadManager.getInstance().pauseTask(task);
			adapter.tasks.get(position).setState(DownloadState.PAUSE);
			adapter.notifyDataSetChanged();
			break;
		case DOWNLOADING:
			DownloadManager.getInstance().pauseTask(task);
			adapter.tasks.get(position).setState(DownloadState.PAUSE);
			adapter.notifyDataSetChanged();
			break;
		case PAUSE:
			DownloadManager.getInstance().resumeTask(task);
			adapter.tasks.get(position).setState(DownloadState.INITIALIZE);
			adapter.notifyDataSetChanged();
			break;
		case FAILED:
			// 失败之后重新开始
			DownloadManager.getInstance().deleteTaskFile(task);
			task.setDownloadedSize(0L);
			// 重新将数据放入数据库
			DownloadManager.getInstance().saveTask(task);
			// 判断是否在标示下本此视频已经开启下载
			boolean flag = DownloadManager.getInstance().containsTask(task);
			if (flag) {
				DownloadManager.getInstance().resumeTask(task);
			} else {
				DownloadManager.getInstance().addTask(task);
			}
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		
		
		// Runs after every branch, including the default, so the stored task reflects its state
		// after the tap.
		DownloadManager.getInstance().saveTask(task);
	}

}
