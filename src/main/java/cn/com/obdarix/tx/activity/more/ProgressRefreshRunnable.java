/*
 * Redraws the download list on the UI thread after DownloadTaskListener stores new progress and
 * speed for a task.
 */
package cn.com.obdarix.tx.activity.more;

final class ProgressRefreshRunnable implements Runnable {
	final DownloadTaskListener owner;
	ProgressRefreshRunnable(DownloadTaskListener r) {
		this.owner = r;
	}
	@Override
	public final void run() {
		owner.activity.adapter.notifyDataSetChanged();
	}
}
