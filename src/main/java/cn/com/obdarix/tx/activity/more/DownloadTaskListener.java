/*
 * Writes download callbacks into one DownloadTask's state, size, progress and speed, then posts a
 * Runnable to the UI thread of OBLDownloadManageerNewActivity to redraw its list. The state
 * becomes INITIALIZE on start, DOWNLOADING on the first progress, PAUSE on pause or stop, and
 * FAILED or FINISHED at the end. A finish reloads the unfinished tasks through
 * ReloadDownloadsRunnable, which may close the activity.
 */
package cn.com.obdarix.tx.activity.more;

import android.util.Log;

import cn.com.obdarix.tx.utils.download.DownloadListener;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class DownloadTaskListener implements DownloadListener {

	final OBLDownloadManageerNewActivity activity;
	private DownloadTask task;

	public DownloadTaskListener(OBLDownloadManageerNewActivity a, DownloadTask task) {
		activity = a;
		this.task = task;
	}

	@Override
	public final void onProgress(int downloadedSize, int fileSize, int speed) {
		// The first progress report after a start or a resume moves the task into DOWNLOADING.
		if (task.getState() == DownloadState.INITIALIZE
				|| task.getState() == DownloadState.PAUSE) {
			task.setState(DownloadState.DOWNLOADING);
		}
		task.setDownloadedSize(downloadedSize);
		task.totalSize = fileSize;
		// The cast to long keeps downloadedSize * 100 from overflowing int when downloadedSize is
		// above 21,474,836. For example, 512 of 2048 gives 51200 / 2048 = 25. A fileSize of 0 or
		// less gives 0 instead of dividing by zero.
		task.setProgress(fileSize > 0 ? (int) ((long) downloadedSize * 100 / fileSize) : 0);
		task.setSpeed(speed);
		activity.runOnUiThread(new ProgressRefreshRunnable(this));
	}

	@Override
	public final void onStart() {
		task.setState(DownloadState.INITIALIZE);
		activity.runOnUiThread(new InitializeRefreshRunnable(this));
	}

	@Override
	public final void onFinished() {
		task.setState(DownloadState.FINISHED);
		// A finished task counts as fully downloaded, so its size is set to the total and its
		// progress to 100.
		task.setDownloadedSize(task.totalSize);
		task.setProgress(100);
		Log.i("debbug", "index==" + activity.taskList.indexOf(task));
		activity.adapter.getCheckedStates().remove(Integer.valueOf(activity.taskList.size() - 1));
		activity.runOnUiThread(new ReloadDownloadsRunnable(this));
	}

	@Override
	public final void onPause() {
		task.setState(DownloadState.PAUSE);
		activity.runOnUiThread(new PauseRefreshRunnable(this));
	}

	@Override
	public final void onStop() {
		task.setState(DownloadState.PAUSE);
		activity.runOnUiThread(new StopRefreshRunnable(this));
	}

	@Override
	public final void onFailed() {
		task.setState(DownloadState.FAILED);
		// Only the failure path saves the task here; the other callbacks change it in memory only.
		DownloadManager.getInstance().saveTask(task);

		activity.runOnUiThread(new FailedRefreshRunnable(this));
	}
}
