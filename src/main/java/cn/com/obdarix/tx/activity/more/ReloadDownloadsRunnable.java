/*
 * After a download finishes, refills taskList from DownloadManager with every task that is neither
 * a 'db' file nor FINISHED. It then rechecks each task's status, redraws the list, and closes the
 * activity once no task is left.
 */
package cn.com.obdarix.tx.activity.more;

import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class ReloadDownloadsRunnable implements Runnable {
	final DownloadTaskListener owner;
	ReloadDownloadsRunnable(DownloadTaskListener r) {
		this.owner = r;
	}
	@Override
	public final void run() {
		owner.activity.taskList.clear();
		owner.activity.taskList.addAll(DownloadManager.getInstance().query("fileType<>'db' and downloadState<>'FINISHED'"));
		for (DownloadTask downloadTask : owner.activity.taskList) {
			owner.activity.checkTaskStatus(downloadTask);
		}
		owner.activity.adapter.notifyDataSetChanged();
		// An empty list closes the screen, because no unfinished download remains to show.
		if (owner.activity.taskList.size() <= 0) {
			owner.activity.finish();
		}
	}
}
