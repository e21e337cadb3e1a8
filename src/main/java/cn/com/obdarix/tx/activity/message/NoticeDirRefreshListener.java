/*
 * Pull-to-refresh listener for TXNoticeDirActivity that restarts loading at page 1 and queues a
 * NoticeDirRefreshTask to update the header's time label.
 */
package cn.com.obdarix.tx.activity.message;

import android.os.Handler;
import android.widget.ListView;

import cn.com.obdarix.tx.views.library.OnRefreshListener;
import cn.com.obdarix.tx.views.library.PullToRefreshBase;

final class NoticeDirRefreshListener
  implements OnRefreshListener<ListView>
{
  final TXNoticeDirActivity activity;

  NoticeDirRefreshListener(TXNoticeDirActivity activity)
  {
    this.activity = activity;
  }

  public final void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    this.activity.pageNumber = 1;
    this.activity.loadMessages(this.activity.pageNumber);
    // The label task is queued only after the request has been sent, so the request goes out
    // before the label changes.
    new Handler(this.activity.getMainLooper()).postDelayed(new NoticeDirRefreshTask(this), 0L);
  }
}
