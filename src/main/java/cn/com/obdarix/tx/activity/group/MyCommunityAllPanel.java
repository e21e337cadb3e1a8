/*
 * Community panel that loads its page by setting the activity's speak page number to the current
 * request index and then requesting speaks.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Activity;

public final class MyCommunityAllPanel extends MyCommunityPanel
{
  final TXMyCommunityActivity parentActivity;
  private TXMyCommunityActivity communityActivity;

  public MyCommunityAllPanel(TXMyCommunityActivity parentActivity, Activity activity)
  {
    super(activity);
    this.parentActivity = parentActivity;
    // Throws ClassCastException unless activity is a TXMyCommunityActivity.
    this.communityActivity = ((TXMyCommunityActivity)activity);
  }

  @Override
  public final void loadPage()
  {
    // The page number is set first so that the speak request goes out for the current request
    // index, where index 1 means a fresh first page.
    this.communityActivity.setSpeaksPageNumber(this.communityActivity.getCurRequestIndex());
    this.communityActivity.requestSpeaks();
  }
}
