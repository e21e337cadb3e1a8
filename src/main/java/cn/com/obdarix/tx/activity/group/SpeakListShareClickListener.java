/*
 * Click listener that starts a class sign-up through ClassRequests.signUpClass, passing it the
 * speak list activity's handler.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

import cn.com.obdarix.tx.utils.ClassRequests;

final class SpeakListShareClickListener
  implements View.OnClickListener
{
  final OBLSpeakListActivity activity;

  SpeakListShareClickListener(OBLSpeakListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    ClassRequests.signUpClass(this.activity.handler);
  }
}
