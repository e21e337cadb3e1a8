/*
 * Waits three seconds on its own thread, then stops the receiver's player if it is still playing;
 * any exception is swallowed.
 */
package cn.com.obdarix.tx.receiver;

final class PlayerStopper extends Thread {
	PlayerStopper(JPushReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		try {
			Thread.sleep(3000L);

			if (receiver.player.isPlaying())
				receiver.player.stop();
		} catch (Exception e) {
		}
	}

	final JPushReceiver receiver;
}
