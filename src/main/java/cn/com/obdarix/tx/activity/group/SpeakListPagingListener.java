package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.PageRequestListener;

final class SpeakListPagingListener
  implements PageRequestListener
{
  final OBLSpeakListActivity activity;

  SpeakListPagingListener(OBLSpeakListActivity paramOBLSpeakListActivity)
  {
    this.activity = paramOBLSpeakListActivity;
  }

  @Override
  public final void loadPage(int paramInt1, int paramInt2)
  {
    BindDataService localBindDataService = this.activity.mService;
    String str1 = OBMainApp.getInstance().getCurrentUser().jPlatformId;
    String str2;
    // A missing board id is sent as "0", so the request always has a board argument.
    if (this.activity.boardId == null)
      str2 = "0";
    else
      str2 = this.activity.boardId;
    // The speak type and both paging numbers are sent as decimal strings.
    localBindDataService.getSpeakList(OBLSpeakListActivity.class, str1, str2, "" + this.activity.speakType, String.valueOf(paramInt1), String.valueOf(paramInt2));
  }
}
