/*
 * Toggles playback through playerControl, then refreshes the play/pause button. Pausing cancels
 * any pending hide (message 1). Starting kicks off the progress ticks (message 2) and restarts the
 * hide timer.
 */
package cn.com.obdarix.tx.views;

import android.os.Message;
import android.view.View;

/** 播放暂停按钮 click监听 */
final class PlayPauseClickListener implements View.OnClickListener {
  final OBVideoController controller;

  PlayPauseClickListener(OBVideoController obVideoController) {
    this.controller = obVideoController;
  }

  @Override
  public final void onClick(View v) {
    if (controller.playerControl.isPlaying()) {
      controller.playerControl.pause();
      if (controller.handler != null) {
        controller.handler.removeMessages(1); // 删除之前的hide
      }
    } else {
      // 调用开始方法
      controller.playerControl.start();
      if (controller.handler != null) {
        controller.handler.sendEmptyMessage(2); // 发送消息更新进度
        // Removing the pending hide before sending a new one leaves only one, so the controls hide
        // 6 s after this click.
        controller.handler.removeMessages(1); // 删除之前的hide
        Message msg = controller.handler.obtainMessage(1);
        // 重新拟发送hide
        controller.handler.sendMessageDelayed(msg, 6000);
      }
    }
    // 更新播放和暂停的按钮
    controller.updatePlayPauseButton();
  }
}
