/*
 * Redraws the download list on the UI thread after DownloadTaskListener marks a task FAILED.
 */
package cn.com.obdarix.tx.activity.more;

final class FailedRefreshRunnable implements Runnable {
	final DownloadTaskListener owner;
	FailedRefreshRunnable(DownloadTaskListener r) {
		this.owner = r;
	}
	@Override
	public final void run() {
		owner.activity.adapter.notifyDataSetChanged();
	}
}
