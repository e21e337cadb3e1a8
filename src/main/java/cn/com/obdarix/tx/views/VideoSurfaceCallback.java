/*
 * Ties OBSimpleVideoView's playback to its surface lifecycle. On creation it stores the holder and
 * calls initVideoView. On a size change it records the size; once the target state is 3 and the
 * size equals the video's, it seeks to any saved position, starts playback and shows the
 * controller. On destruction it saves the position, clears the holder and calls release(true).
 */
package cn.com.obdarix.tx.views;

import android.util.Log;
import android.view.SurfaceHolder;

/**
 * SurfaceHolder更改回调事件。
 */
final class VideoSurfaceCallback implements SurfaceHolder.Callback {
  final OBSimpleVideoView videoView;

  VideoSurfaceCallback(OBSimpleVideoView obSimpleVideoView) {
    this.videoView = obSimpleVideoView;
  }

  @Override
  public final void surfaceChanged(SurfaceHolder holder, int format,
                                   int width, int height) {
    Log.d(videoView.logTag, "The surfaceHolder is started Changed");
    videoView.surfaceWidth = width;
    videoView.surfaceHeight = height;
    boolean isValidState = (videoView.targetState == 3);
    boolean hasValidSize = (videoView.videoWidth == width && videoView.videoHeight == height);
    if (videoView.mediaPlayer != null && isValidState && hasValidSize) {
      // A seekPosition of 0 means no saved position, so no seek is made.
      if (videoView.seekPosition != 0) {
        videoView.seekTo(videoView.seekPosition);
      }
      videoView.start();
      if (videoView.mediaController != null) {
        videoView.mediaController.show();
      }
    }
  }

  @Override
  public final void surfaceCreated(SurfaceHolder holder) {
    Log.d(videoView.logTag, "The surfaceHolder is started create");
    videoView.surfaceHolder = holder;
    videoView.initVideoView();
    Log.d(videoView.logTag, "The surfaceHolder is create end");
  }

  @Override
  public final void surfaceDestroyed(SurfaceHolder holder) {
    Log.d(videoView.logTag, "The surfaceHolder is started Destroyed");
    videoView.surfaceHolder = null;
    if (videoView.mediaController != null) {
      videoView.mediaController.hide();
      if (videoView.mediaPlayer != null) {
        // The position is saved only when a controller exists; without one, seekPosition keeps its
        // earlier value.
        videoView.seekPosition = videoView.mediaPlayer.getCurrentPosition();
      }
    }
    videoView.release(true);
  }
}
