/*
 * Praise list panel: loading a page copies the current request index into the praise page number
 * and then asks the activity for praises.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Activity;

public final class MyCommunityCollectPanel extends MyCommunityPanel
{
  final TXMyCommunityActivity parentActivity;
  private TXMyCommunityActivity communityActivity;

  public MyCommunityCollectPanel(TXMyCommunityActivity myCommunityActivity, Activity hostActivity)
  {
    super(hostActivity);
    this.parentActivity = myCommunityActivity;
    // The host activity must be a TXMyCommunityActivity, or this cast throws ClassCastException.
    this.communityActivity = ((TXMyCommunityActivity)hostActivity);
  }

  @Override
  public final void loadPage()
  {
    this.parentActivity.praisePageNumber = this.communityActivity.getCurRequestIndex();
    this.communityActivity.requestPraises();
  }
}
