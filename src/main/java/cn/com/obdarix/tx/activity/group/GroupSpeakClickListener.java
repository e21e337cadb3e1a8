/*
 * Click listener tied to the owning OBLGroupSpeakActivity, which it keeps in a final field.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

final class GroupSpeakClickListener
  implements View.OnClickListener
{
  final OBLGroupSpeakActivity activity;

  GroupSpeakClickListener(OBLGroupSpeakActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
  }
}
