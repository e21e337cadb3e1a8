/*
 * Main-thread handler for OBVideoController. Message 1 hides the controls. Message 2 refreshes the
 * progress bar and schedules itself again, but only while the controls are showing, no drag is in
 * progress and the player is playing.
 */
package cn.com.obdarix.tx.views;

import android.os.Handler;
import android.os.Message;

/** 播放器控制栏和滑动条控制器handler */
final class ControllerHandler extends Handler {
  final OBVideoController controller;

  ControllerHandler(OBVideoController obVideoController) {
    this.controller = obVideoController;
  }

  @Override
  public final void handleMessage(Message msg) {
    int pos;
    switch (msg.what) {
      case 1:
        // 隐藏控制栏
        controller.hide();
        break;
      case 2:
        // 更新滑动条的进度数据
        pos = controller.updateProgress();
        if (!controller.dragging && controller.showing && controller.playerControl.isPlaying()) {
          msg = obtainMessage(2);
          // The delay lines the next tick up with the next whole second of playback: position 3250
          // gives 1000 - 250 = 750 ms.
          sendMessageDelayed(msg, 1000 - (pos % 1000));
        }
        break;
    }
  }
}
