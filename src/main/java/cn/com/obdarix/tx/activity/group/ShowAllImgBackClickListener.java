/*
 * Back button listener for the image preview that sets the result through returnResult before
 * finishing the activity.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

final class ShowAllImgBackClickListener
  implements View.OnClickListener
{
  final ShowAllImgActivtiy activity;

  ShowAllImgBackClickListener(ShowAllImgActivtiy activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.returnResult();
    this.activity.finish();
  }
}
