/*
 * Handler for the class sign-in reply. Every message's obj is shown as a toast, and code 1997 also
 * turns the sign-in button into a signed, unclickable state and starts an ActivityStatHelper.
 */
package cn.com.obdarix.tx.activity.group;

import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.utils.ActivityStatHelper;
import cn.com.obdarix.tx.utils.AppConfig;

final class SpeakListHandler extends Handler
{
  final OBLSpeakListActivity activity;

  SpeakListHandler(OBLSpeakListActivity speakListActivity)
  {
    this.activity = speakListActivity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    // obj must be non-null for every message, because toString runs before the code is checked.
    this.activity.showToast(msg.obj.toString());
    if (msg.what == 1997)
    {
      this.activity.signUpButton.setText("已 签 到");
      this.activity.signUpButton.setSelected(true);
      this.activity.signUpButton.setTextColor(AppConfig.colorPrimary);
      this.activity.signUpButton.setClickable(false);
      new ActivityStatHelper(this.activity).start();
    }
  }
}
