/*
 * Background loop that reports the player's progress every five minutes until stopRunning clears
 * the volatile flag.
 */
package cn.com.obdarix.tx.activity.more;

final class PlaybackReportThread extends Thread {
	final OBLMediaPlayer player;
	private volatile boolean running = true;

	PlaybackReportThread(OBLMediaPlayer p) {
		this.player = p;
	}

	public final void stopRunning() {
		running = false;
	}

	@Override
	public final void run() {
		while (running) {
			try {
				sleep(1000 * 60 * 5);// 多秒以后执行,5分钟
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// This check after the sleep skips the report if stop was called during it. An
			// interrupt only ends the sleep early, so a report can go out sooner.
			if (running) {
				// Integer division by 1000 drops the remainder, so a position of 83500 is sent as
				// "83".
				this.player.reportProgress(this.player.resourceId, this.player.projectCourseId, "" + (this.player.mediaController.getPosition() / 1000), "0", ""
						+ this.player.elapsedSeconds, "0");
			}
		}
	}
}
