/*
 * Maps user drags on the volume bar to the music stream (3, STREAM_MUSIC) and switches
 * pauseButton's icon between mute and volume. Releasing the bar snaps it to the stream's actual
 * volume.
 */
package cn.com.obdarix.tx.views;

import android.widget.SeekBar;

import cn.com.obdarix.tx.R;

// 音量滑动条,seek监听
final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
  final OBVideoController controller;

  @Override
  public final void onProgressChanged(SeekBar bar, int progress,
                                      boolean fromuser) {
    if (fromuser) {
      int maxvolume = controller.audioManager.getStreamMaxVolume(3);
      // Multiplying and then dividing by maxvolume gives progress back: max 15 and progress 7 give
      // 105 / 15 = 7.
      int volume = (maxvolume * progress) / maxvolume;
      // Flags 0 means no system volume panel is shown.
      controller.audioManager.setStreamVolume(3, volume, 0);
      if (progress == 0) {
        controller.pauseButton.setBackgroundResource(R.drawable.mute);
      } else {
        controller.pauseButton.setBackgroundResource(R.drawable.volume_btn);
      }
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar bar) {
  }

  @Override
  public final void onStopTrackingTouch(SeekBar bar) {
    // 滑动条同步为当前音量
    if (controller.audioManager != null)
      bar.setProgress(controller.audioManager.getStreamVolume(3));
  }

  VolumeSeekListener(OBVideoController controller) {
    this.controller = controller;
  }
}
