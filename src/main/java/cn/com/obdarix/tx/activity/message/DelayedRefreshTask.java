/*
 * Posted to the main looper by MessageRefreshListener, it stamps the pull-to-refresh header with
 * the current time plus a fixed suffix, then resets the page counter to 0 and requests replies
 * again.
 */
package cn.com.obdarix.tx.activity.message;

import android.text.format.DateUtils;

final class DelayedRefreshTask
  implements Runnable
{
  final MessageRefreshListener listener;

  DelayedRefreshTask(MessageRefreshListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    String str = DateUtils.formatDateTime(this.listener.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
    this.listener.activity.listView.getLoadingLayoutProxy().setLastUpdatedLabel(str + "更新");
    this.listener.activity.pageNumber = 0;
    this.listener.activity.requestReplies();
  }
}
