package cn.com.obdarix.tx.activity.group;

import android.view.View;

import cn.com.obdarix.tx.utils.ClassRequests;

final class SpeakListShareClickListener
  implements View.OnClickListener
{
  final OBLSpeakListActivity activity;

  SpeakListShareClickListener(OBLSpeakListActivity paramOBLSpeakListActivity)
  {
    this.activity = paramOBLSpeakListActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Signs up for the class. The outcome is posted to the activity's handler.
    ClassRequests.signUpClass(this.activity.handler);
  }
}
