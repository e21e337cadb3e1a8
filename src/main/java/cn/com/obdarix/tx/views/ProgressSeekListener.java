/*
 * Links the playback seek bar to OBVideoController. A touch start keeps the controls up for an
 * hour, sets dragging and cancels progress ticks. User moves seek the player and refresh the time
 * labels. A touch end reverses this.
 */
package cn.com.obdarix.tx.views;

import android.widget.SeekBar;

final class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
  final OBVideoController controller;

  // 拖动前,删除之前的slidebar隐藏事件
  // 并将拖动标识dragging设为true(防止在拖动是滑动条跳动)
  // 重新发送slidebar隐藏事件,超时时间设置为1小时
  @Override
  public final void onStartTrackingTouch(SeekBar bar) {
    controller.showWithTimeout(3600000);
    controller.dragging = true;
    controller.handler.removeMessages(2);
  }

  @Override
  public final void onProgressChanged(SeekBar bar, int progress,
                                      boolean fromuser) {
    if (fromuser) // 需要是用户操作才更新进度
    {
      // The bar is treated as a 0–1000 scale: progress 250 on a 120000 ms video seeks to 30000 ms.
      // The product is a long, so it does not overflow int. The position is read back after
      // seeking, so the label shows where the player actually is.
      long duration = controller.playerControl.getDuration();
      // 根据滑动条的进度值，得到需要跳转到的时间位置
      long newposition = (progress * duration)
          / 1000L;
      // 进度跳转到newposition
      controller.playerControl.seekTo((int) newposition);
      // 更新当前的进度
      newposition = controller.playerControl.getCurrentPosition();
      // 更新滑动条当前时间的进度
      if (controller.currentTimeView != null)
        controller.currentTimeView.setText(controller.formatTime((int) newposition));
      // 更新滑动条视频总时间
      if (controller.totalTimeView != null)
        controller.totalTimeView.setText(controller.formatTime((int) duration));
    }
  }

  // 停止拖动时,将拖动标识设为false
  @Override
  public final void onStopTrackingTouch(SeekBar bar) {
    // dragging is cleared before message 2 is sent, because the handler only keeps ticking while
    // no drag is in progress.
    controller.dragging = false;
    controller.updateProgress();
    controller.updatePlayPauseButton(); // 更新播放暂停按钮
    // 重新显示控制栏，显示时间
    controller.showWithTimeout(6000);
    controller.handler.sendEmptyMessage(2); // 拖动结束后,继续更新进度
  }

  ProgressSeekListener(OBVideoController obVideoController) {
    this.controller = obVideoController;
  }
}
