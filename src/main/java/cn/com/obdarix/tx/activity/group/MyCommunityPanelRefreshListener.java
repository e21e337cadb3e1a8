/*
 * Pull-to-refresh listener that resets the community activity to request index 1, then runs a
 * RefreshTask on the UI thread.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.pulllist.OnRefreshListener;

final class MyCommunityPanelRefreshListener
  implements OnRefreshListener
{
  final MyCommunityPanel panel;

  MyCommunityPanelRefreshListener(MyCommunityPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void onRefresh()
  {
    // Setting index 1 first makes showSpeaks treat the returned data as a fresh first page.
    this.panel.activity.setCurRequestIndex(1);
    this.panel.activity.runOnUiThread(new RefreshTask(this));
  }
}
