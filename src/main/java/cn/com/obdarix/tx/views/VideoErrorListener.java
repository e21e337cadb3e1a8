/*
 * On a player error it sets both states to -1. Unless the view's own error listener reports it
 * handled the error, it shows a non-cancelable dialog, but only while the view is attached to a
 * window.
 */
package cn.com.obdarix.tx.views;

import android.media.MediaPlayer;

import cn.com.obdarix.tx.R;

final class VideoErrorListener implements MediaPlayer.OnErrorListener {
	final OBSimpleVideoView	videoView;

	VideoErrorListener(OBSimpleVideoView videoView) {
		this.videoView = videoView;
	}

	public final boolean onError(MediaPlayer mp, int what, int extra) {
		videoView.currentState = -1;
		videoView.targetState = -1;
		if ((videoView.errorListener == null || !videoView.errorListener
				.onError(videoView.mediaPlayer, what, extra))
				&& videoView.getWindowToken() != null) {

			videoView.context.getResources();

			int messageId;

			// 200 is MediaPlayer's not-valid-for-progressive-playback code; any other code gets
			// the generic message.
			if (what == 200)
				messageId = R.string.VideoView_error_text_invalid_progressive_playback;
			else
				messageId = R.string.VideoView_error_text_unknown;

			new android.app.AlertDialog.Builder(videoView.context)
					.setTitle(R.string.VideoView_error_title)
					.setMessage(messageId)
					.setPositiveButton(R.string.VideoView_error_button,
							new VideoFinishClickListener(this))
					.setCancelable(false).show();
		}
		// Returning true marks the error as handled, so the player does not go on to call the
		// completion listener.
		return true;
	}
}
