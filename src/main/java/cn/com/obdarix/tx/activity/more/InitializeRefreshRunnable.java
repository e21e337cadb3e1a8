/*
 * Redraws the download list on the UI thread after DownloadTaskListener marks a task INITIALIZE on
 * start.
 */
package cn.com.obdarix.tx.activity.more;

final class InitializeRefreshRunnable implements Runnable {
	final DownloadTaskListener owner;
	InitializeRefreshRunnable(DownloadTaskListener r) {
		this.owner = r;
	}
	@Override
	public final void run() {
		owner.activity.adapter.notifyDataSetChanged();
	}
}
