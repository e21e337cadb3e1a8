/*
 * Click listener that switches the community activity to tab 0 through the static switchTab
 * helper, without recording a stat event.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

final class MyCommunityTabClickListener
  implements View.OnClickListener
{
  final TXMyCommunityActivity activity;

  MyCommunityTabClickListener(TXMyCommunityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    TXMyCommunityActivity.switchTab(this.activity, 0);
  }
}
