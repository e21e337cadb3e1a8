package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

/**
 * Opens the class number screen. Nothing is passed in and no result is expected back.
 */
final class InviteClassNumberClickListener
  implements View.OnClickListener
{
  final InviteClassmateActivity activity;

  InviteClassNumberClickListener(InviteClassmateActivity paramInviteClassmateActivity)
  {
    this.activity = paramInviteClassmateActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, ClassNumberActivity.class);
    this.activity.startActivity(localIntent);
  }
}
