/*
 * Runnable that sets the pull-to-refresh header's last-updated label to the current time plus a
 * fixed suffix; unlike DelayedRefreshTask it starts no reload, because NoticeDirRefreshListener
 * has already sent one.
 */
package cn.com.obdarix.tx.activity.message;

import android.text.format.DateUtils;

final class NoticeDirRefreshTask
  implements Runnable
{
  final NoticeDirRefreshListener listener;

  NoticeDirRefreshTask(NoticeDirRefreshListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    String str = DateUtils.formatDateTime(this.listener.activity.getApplicationContext(), System.currentTimeMillis(), 524305);
    this.listener.activity.listView.getLoadingLayoutProxy().setLastUpdatedLabel(str + "更新");
  }
}
