/*
 * On pull-to-refresh in the feedback chat, loads another older page while totalLoaded is below
 * offset. Otherwise it says the top is reached and ends the refresh at once.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Handler;
import android.widget.ListView;

import cn.com.obdarix.tx.views.library.OnRefreshListener;
import cn.com.obdarix.tx.views.library.PullToRefreshBase;

final class FeedBackRefreshListener
  implements OnRefreshListener<ListView>
{
  final FeedBackChatActivity activity;

  FeedBackRefreshListener(FeedBackChatActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRefresh(PullToRefreshBase<ListView> refreshView)
  {
    if (this.activity.totalLoaded < this.activity.offset)
    {
      this.activity.loadChatPage();
      // A delay of 0 still queues ShowLoadingRunnable, so it runs after this callback returns
      // rather than inside it.
      new Handler(this.activity.getMainLooper()).postDelayed(new ShowLoadingRunnable(this), 0L);
    }
    else
    {
      this.activity.showToast("已经到顶了");
      this.activity.chatListView.onRefreshComplete();
    }
  }
}
