/*
 * Stores each buffering percentage on OBSimpleVideoView. While buffering is below 100 it restarts
 * the controller's hide timer in two cases: when both the current and target state are -1, or when
 * two consecutive callbacks find the same playback position while the player is playing.
 */
package cn.com.obdarix.tx.views;

import android.media.MediaPlayer;
import android.util.Log;

/** 缓冲状态监听 */
final class VideoBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
  final OBSimpleVideoView videoView;

  VideoBufferingListener(OBSimpleVideoView obSimpleVideoView) {
    this.videoView = obSimpleVideoView;
  }

  @Override
  public final void onBufferingUpdate(MediaPlayer mp, int percent) {
    videoView.bufferPercentage = percent;
    Log.d(videoView.logTag, "the buffer size=" + percent);

    if (percent < 100) {
      if (videoView.currentState == -1
          && videoView.targetState == -1) {
        if (videoView.mediaController != null) {
          videoView.mediaController.restartHideTimer();
        }
      } else if (videoView.mediaController != null) {
        // 交替记录两次回调时的播放位置,位置未变且仍在播放则视为卡顿
        videoView.lastSeekPosition++;
        // lastSeekPosition serves as the callback counter and videoSize as the two position slots.
        // Odd counts write slot 0 and even counts write slot 1, so each reading is compared with
        // the one before it; 4000 then 4000 while playing counts as a stall.
        if (videoView.lastSeekPosition % 2 == 1) {
          videoView.videoSize[0] = videoView.mediaPlayer.getCurrentPosition();
          if (videoView.videoSize[0] == videoView.videoSize[1]
              && videoView.mediaPlayer.isPlaying()) {
            videoView.mediaController.restartHideTimer();
          }
        } else {
          videoView.videoSize[1] = videoView.mediaPlayer.getCurrentPosition();
          if (videoView.videoSize[0] == videoView.videoSize[1]
              && videoView.mediaPlayer.isPlaying()) {
            videoView.mediaController.restartHideTimer();
          }
        }
      }
    }
  }
}
