package cn.com.obdarix.tx.activity.group;

import android.app.Activity;

public final class MyCommunityCollectPanel extends MyCommunityPanel
{
  final TXMyCommunityActivity parentActivity;
  private TXMyCommunityActivity communityActivity;

  public MyCommunityCollectPanel(TXMyCommunityActivity paramTXMyCommunityActivity, Activity paramActivity)
  {
    super(paramActivity);
    this.parentActivity = paramTXMyCommunityActivity;
    this.communityActivity = ((TXMyCommunityActivity)paramActivity);
  }

  @Override
  public final void loadPage()
  {
    // Stores the current index as the praise page before requestPraises reads it.
    this.parentActivity.praisePageNumber = this.communityActivity.getCurRequestIndex();
    this.communityActivity.requestPraises();
  }
}
