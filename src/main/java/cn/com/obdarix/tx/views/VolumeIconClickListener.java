/*
 * On click, sets pauseButton's background to the mute icon when the music stream (3, STREAM_MUSIC)
 * is at 0, and to the volume icon otherwise. The volume itself is not changed.
 */
package cn.com.obdarix.tx.views;

import android.view.View;

import cn.com.obdarix.tx.R;

// 音量按钮单击事件 click监听
final class VolumeIconClickListener implements View.OnClickListener {
  final OBVideoController controller;

  VolumeIconClickListener(OBVideoController controller) {
    this.controller = controller;
  }

  @Override
  public final void onClick(View v) {

    if (controller.audioManager.getStreamVolume(3) == 0) {
      controller.pauseButton.setBackgroundResource(R.drawable.mute);
    } else {
      controller.pauseButton.setBackgroundResource(R.drawable.volume_btn);
    }
  }
}
