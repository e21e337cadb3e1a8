/*
 * Shows a non-cancelable dialog on a playback error. Its only button closes the player through
 * ErrorDialogFinishListener.
 */
package cn.com.obdarix.tx.activity.more;

import android.app.AlertDialog;
import android.media.MediaPlayer;

import cn.com.obdarix.tx.R;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final OBLMediaPlayer player;
	VideoErrorListener(OBLMediaPlayer p) {
		this.player = p;
	}
	@Override
	public final boolean onError(MediaPlayer mp, int what, int extra) {
		int messageId;
		// Only MEDIA_ERROR_SERVER_DIED gets its own message; every other
		// code shows the generic text.
		if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
			messageId = R.string.media_error_server_died;
		} else {
			messageId = R.string.media_error_unknown;
		}
		new AlertDialog.Builder(player)
				.setTitle(R.string.media_error_unknown_title)
				.setMessage(messageId)
				.setPositiveButton(R.string.end,
						new ErrorDialogFinishListener(this)).setCancelable(false)
				.show();
		// Returning true tells MediaPlayer the error is handled, so OnCompletionListener is not
		// called and VideoCompletionListener's report does not run.
		return true;
	}
}
