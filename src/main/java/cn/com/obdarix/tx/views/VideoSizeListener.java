/*
 * When the player reports a new size, the width and height are read back from the player. If both
 * are non-zero, the view is centered and sized to the video's pixel dimensions, and the surface
 * buffer is fixed to that size. A zero dimension leaves the layout unchanged.
 */
package cn.com.obdarix.tx.views;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.widget.FrameLayout;

final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
	final OBSimpleVideoView	videoView;

	VideoSizeListener(OBSimpleVideoView videoView) {
		this.videoView = videoView;
	}

	public final void onVideoSizeChanged(
			MediaPlayer mp, int w, int h) {
		videoView.videoWidth = mp.getVideoWidth();
		videoView.videoHeight = mp.getVideoHeight();
		if (videoView.videoWidth != 0 && videoView.videoHeight != 0) {
			// The cast assumes the view's layout params are FrameLayout params; any other kind
			// throws ClassCastException.
			FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) videoView
					.getLayoutParams();
			layout.gravity = Gravity.CENTER;
			layout.height = videoView.videoHeight;
			layout.width = videoView.videoWidth;
			videoView.setLayoutParams(layout);
			videoView.getHolder().setSizeFromLayout();
			videoView.getHolder().setFixedSize(videoView.videoWidth,
					videoView.videoHeight);
		}
	}
}
