/*
 * When playback finishes, it sets both current and target state to 5, passes the event to the
 * view's own completion listener if one is set, hides the media controller, and broadcasts the
 * "open.video.end" intent.
 */
package cn.com.obdarix.tx.views;

import android.content.Intent;
import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
	final OBSimpleVideoView	videoView;

	VideoCompletionListener(OBSimpleVideoView videoView) {
		this.videoView = videoView;
	}

	public final void onCompletion(MediaPlayer mp) {
		videoView.currentState = 5;
		videoView.targetState = 5;
		if (videoView.completionListener != null)
			videoView.completionListener.onCompletion(videoView.mediaPlayer);
		if (videoView.mediaController != null)
			videoView.mediaController.hide();

		// 视频播放完成
		Intent intent = new Intent("open.video.end");
		videoView.context.sendBroadcast(intent);
	}
}
