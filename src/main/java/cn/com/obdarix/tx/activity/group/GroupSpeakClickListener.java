package cn.com.obdarix.tx.activity.group;

import android.view.View;

final class GroupSpeakClickListener
  implements View.OnClickListener
{
  final OBLGroupSpeakActivity activity;

  GroupSpeakClickListener(OBLGroupSpeakActivity paramOBLGroupSpeakActivity)
  {
    this.activity = paramOBLGroupSpeakActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
  }
}
