package cn.com.obdarix.tx.views;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import cn.com.obdarix.tx.utils.MediaMetadataUtils;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
	final OBSimpleVideoView	videoView;

	VideoPreparedListener(OBSimpleVideoView videoView) {
		this.videoView = videoView;
	}

	public final void onPrepared(MediaPlayer mp) {
		videoView.currentState = 2;
		Object data = MediaMetadataUtils.getMetadata(mp);
		if (data != null) {
			videoView.pausable = !MediaMetadataUtils
					.hasMetadataKey(data, 29)
					|| MediaMetadataUtils
							.getMetadataBoolean(data, 29);
			videoView.canSeekBackward = !MediaMetadataUtils
					.hasMetadataKey(data, 30)
					|| MediaMetadataUtils
							.getMetadataBoolean(data, 30);
			videoView.canSeekForward = !MediaMetadataUtils
					.hasMetadataKey(data, 31)
					|| MediaMetadataUtils
							.getMetadataBoolean(data, 31);
		} else
			videoView.canSeekBackward = videoView.canSeekForward = videoView.pausable = true;

		if (videoView.preparedListener != null)
			videoView.preparedListener.onPrepared(videoView.mediaPlayer);

		if (videoView.mediaController != null) {
			videoView.mediaController.setEnabled(true);
		}

		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();

		int i = videoView.seekPosition;
		if (i != 0) {
			videoView.seekTo(i);
		}

		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			Log.d("@@@@", "video size: " + videoView.videoWidth + "/"
					+ videoView.videoHeight);
			FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) videoView
					.getLayoutParams();
			layout.gravity = Gravity.CENTER;
			layout.height = videoView.videoHeight;
			layout.width = videoView.videoWidth;
			videoView.setLayoutParams(layout);
			videoView.getHolder().setSizeFromLayout();
			videoView.getHolder().setFixedSize(videoView.videoWidth,
					videoView.videoHeight);

			if (videoView.surfaceWidth == videoView.videoWidth
					&& videoView.surfaceHeight == videoView.videoHeight) {
				// We didn't actually change the size (it was already at the
				// size
				// we need), so we won't get a "surface changed" callback, so
				// start the video here instead of in the callback.
				if (videoView.targetState == 3) {
					videoView.start();
					if (videoView.mediaController != null) {
						videoView.mediaController.show();
					}
				} else if (!videoView.isPlaying()
						&& (i != 0 || videoView.getCurrentPosition() > 0)) {
					if (videoView.mediaController != null) {
						// Show the media controls when we're paused into a
						// video and make 'em stick.
						videoView.mediaController.showWithTimeout(0);
					}
				}
			}
		} else {
			// We don't know the video size yet, but should start anyway.
			// The video size might be reported to us later.
			if (videoView.targetState == 3)
				videoView.start();
		}

		Intent intent = new Intent("open.video.dialog");
		videoView.context.sendBroadcast(intent);
	}
}
