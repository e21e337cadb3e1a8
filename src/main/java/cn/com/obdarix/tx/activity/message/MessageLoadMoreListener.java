/*
 * Load-more hook for CircleMessageActivity that requests more replies and shows the footer's
 * loading animation while more remain.
 */
package cn.com.obdarix.tx.activity.message;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.library.OnLoadMoreListener;

final class MessageLoadMoreListener
  implements OnLoadMoreListener
{
  final CircleMessageActivity activity;

  MessageLoadMoreListener(CircleMessageActivity activity)
  {
    this.activity = activity;
  }

  public final void onLoadMore()
  {
    // Example: pageNumber 2 and pageSize 10 against a total of 25 gives 20 < 25, so it loads; at
    // pageNumber 3, 30 < 25 fails and nothing happens.
    if (this.activity.pageNumber * this.activity.pageSize < this.activity.getTotalNum()) {
      this.activity.requestReplies();
      CommonUiUtils.showLoadingAnimation(this.activity.footerView);
    }
  }
}
