/*
 * Click listener for the invite-classmate screen that opens ClassNumberActivity with a plain
 * intent carrying no extras, leaving the invite screen underneath it.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

final class InviteClassNumberClickListener
  implements View.OnClickListener
{
  final InviteClassmateActivity activity;

  InviteClassNumberClickListener(InviteClassmateActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, ClassNumberActivity.class);
    this.activity.startActivity(intent);
  }
}
