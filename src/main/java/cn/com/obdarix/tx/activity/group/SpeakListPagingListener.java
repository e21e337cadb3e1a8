/*
 * Page request listener that asks the bound data service for one page of speaks, for the current
 * user's platform and the activity's board.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.PageRequestListener;

final class SpeakListPagingListener
  implements PageRequestListener
{
  final OBLSpeakListActivity activity;

  SpeakListPagingListener(OBLSpeakListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void loadPage(int pageIndex, int pageSize)
  {
    BindDataService service = this.activity.mService;
    String platformId = OBMainApp.getInstance().getCurrentUser().jPlatformId;
    String boardId;
    // A missing board id is sent as "0".
    if (this.activity.boardId == null)
      boardId = "0";
    else
      boardId = this.activity.boardId;
    // Every numeric argument goes out as a string; for example, page 2 of size 20 sends "2" and
    // "20", and speakType is turned into text the same way.
    service.getSpeakList(OBLSpeakListActivity.class, platformId, boardId, "" + this.activity.speakType, String.valueOf(pageIndex), String.valueOf(pageSize));
  }
}
