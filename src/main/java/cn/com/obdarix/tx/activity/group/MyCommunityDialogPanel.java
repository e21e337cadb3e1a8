/*
 * Reply view for the community screen. A reload copies the current request index into the replies
 * page number and then requests replies from the community activity.
 */
package cn.com.obdarix.tx.activity.group;

import android.app.Activity;

import cn.com.obdarix.tx.activity.CommunityReplyView;

public final class MyCommunityDialogPanel extends CommunityReplyView
{
  final TXMyCommunityActivity parentActivity;
  private TXMyCommunityActivity communityActivity;

  public MyCommunityDialogPanel(TXMyCommunityActivity parentActivity, Activity activity)
  {
    super(activity);
    this.parentActivity = parentActivity;
    // The cast requires the host to be a TXMyCommunityActivity.
    this.communityActivity = ((TXMyCommunityActivity)activity);
  }

  @Override
  public final void reload()
  {
    this.communityActivity.setrepliesPageNumber(this.communityActivity.getCurRequestIndex());
    this.communityActivity.requestReplies();
  }
}
