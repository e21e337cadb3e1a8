/*
 * Hides the video controls on a touch-down whenever they are showing.
 */
package cn.com.obdarix.tx.views;

import android.view.MotionEvent;
import android.view.View;

/** 播放器控制栏触摸监听 */
final class ControllerTouchListener implements View.OnTouchListener {
  final OBVideoController controller;

  ControllerTouchListener(OBVideoController obVideoController) {
    this.controller = obVideoController;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if (controller.showing) {
        controller.hide();
      }
    }
    // Returns false so the touch is not consumed and the view's own handling still runs.
    return false;
  }
}
