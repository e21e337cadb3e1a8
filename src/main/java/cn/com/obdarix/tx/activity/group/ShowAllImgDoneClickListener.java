/*
 * Done button listener for the image preview that finishes with RESULT_OK (-1) and an empty
 * intent; unlike the back button, it does not call returnResult.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.view.View;

final class ShowAllImgDoneClickListener
  implements View.OnClickListener
{
  final ShowAllImgActivtiy activity;

  ShowAllImgDoneClickListener(ShowAllImgActivtiy activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    this.activity.setResult(-1, intent);
    this.activity.finish();
  }
}
