/*
 * Pull-to-refresh listener for CircleMessageActivity that hands the reset and reload to a
 * DelayedRefreshTask.
 */
package cn.com.obdarix.tx.activity.message;

import android.os.Handler;
import android.widget.ListView;

import cn.com.obdarix.tx.views.library.OnRefreshListener;
import cn.com.obdarix.tx.views.library.PullToRefreshBase;

final class MessageRefreshListener
  implements OnRefreshListener<ListView>
{
  final CircleMessageActivity activity;

  MessageRefreshListener(CircleMessageActivity activity)
  {
    this.activity = activity;
  }

  public final void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    // A zero delay still queues the task on the main looper, so it runs after this callback
    // returns instead of inside it.
    new Handler(this.activity.getMainLooper()).postDelayed(new DelayedRefreshTask(this), 0L);
  }
}
