/*
 * A click broadcasts an Intent with the action "open.video.finish" through the controller's
 * context, leaving the closing to whatever receivers listen for that action.
 */
package cn.com.obdarix.tx.views;

import android.content.Intent;
import android.view.View;

final class ExitClickListener implements View.OnClickListener {
  final OBVideoController controller;

  ExitClickListener(OBVideoController obVideoController) {
    this.controller = obVideoController;
  }

  @Override
  public final void onClick(View v) {
    controller.context.sendBroadcast(new Intent("open.video.finish"));
  }
}
