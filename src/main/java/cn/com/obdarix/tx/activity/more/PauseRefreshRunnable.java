/*
 * Redraws the download list on the UI thread after DownloadTaskListener marks a task PAUSE.
 */
package cn.com.obdarix.tx.activity.more;

final class PauseRefreshRunnable implements Runnable {
	final DownloadTaskListener owner;
	PauseRefreshRunnable(DownloadTaskListener r) {
		this.owner = r;
	}
	@Override
	public final void run() {
		owner.activity.adapter.notifyDataSetChanged();
	}
}
