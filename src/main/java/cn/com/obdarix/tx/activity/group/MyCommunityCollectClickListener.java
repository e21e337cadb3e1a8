/*
 * Click listener that records an id_mycircle stat event tagged collect, then switches the
 * community activity to tab 1.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class MyCommunityCollectClickListener
  implements View.OnClickListener
{
  final TXMyCommunityActivity activity;

  MyCommunityCollectClickListener(TXMyCommunityActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    CommonUiUtils.recordStatEvent(this.activity, "id_mycircle", "collect");
    TXMyCommunityActivity.switchTab(this.activity, 1);
  }
}
