/*
 * Load-more hook for TXNoticeDirActivity that fetches the current pageNumber until the loaded
 * message count reaches totalCount.
 */
package cn.com.obdarix.tx.activity.message;

import cn.com.obdarix.tx.views.library.OnLoadMoreListener;

final class NoticeDirLoadMoreListener
  implements OnLoadMoreListener
{
  final TXNoticeDirActivity activity;

  NoticeDirLoadMoreListener(TXNoticeDirActivity activity)
  {
    this.activity = activity;
  }

  public final void onLoadMore()
  {
    // Example: 20 loaded messages with a totalCount of 20 skips the request.
    if (this.activity.messages.size() < this.activity.totalCount)
      this.activity.loadMessages(this.activity.pageNumber);
  }
}
