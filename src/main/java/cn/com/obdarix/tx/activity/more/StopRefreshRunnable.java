/*
 * Redraws the download list on the UI thread after DownloadTaskListener marks a stopped task
 * PAUSE.
 */
package cn.com.obdarix.tx.activity.more;

final class StopRefreshRunnable implements Runnable {
	final DownloadTaskListener owner;
	StopRefreshRunnable(DownloadTaskListener r) {
		this.owner = r;
	}
	@Override
	public final void run() {
		owner.activity.adapter.notifyDataSetChanged();
	}
}
