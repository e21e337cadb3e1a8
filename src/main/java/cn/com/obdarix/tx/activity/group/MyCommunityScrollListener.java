/*
 * Load-more listener for the collect list. When scrolling stops on the last row and a reload is
 * allowed, it advances the collect page and requests that page of collections.
 */
package cn.com.obdarix.tx.activity.group;

import android.widget.AbsListView;
import cn.com.obdarix.tx.R;

final class MyCommunityScrollListener
  implements AbsListView.OnScrollListener
{
  final TXMyCommunityActivity activity;

  MyCommunityScrollListener(TXMyCommunityActivity myCommunityActivity)
  {
    this.activity = myCommunityActivity;
  }

  @Override
  public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
  }

  @Override
  public final void onScrollStateChanged(AbsListView listView, int scrollState)
  {
    switch (scrollState)
    {
    // 0 is SCROLL_STATE_IDLE, so the check runs only after the list has settled.
    case 0:
      if ((listView.getLastVisiblePosition() == listView.getCount() - 1) && (this.activity.isReload()))
      {
        this.activity.collectPageNumber = (this.activity.collectPageNumber + 1);
        // The reload flag is cleared before requesting, so more idle events at the bottom send
        // nothing until the flag is set true again.
        this.activity.setReload(false);
        // only request while the pages loaded so far are below the total count
        if ((this.activity.collectPageNumber - 1) * this.activity.getPageSize() < this.activity.collectTotal)
        {
          // Example: with a page size of 10 and a total of 25, page 3 gives 20 < 25 and loads,
          // while page 4 gives 30 and sends no request.
          this.activity.showLoadingProgress(this.activity, R.string.ob_loading_tips);
          this.activity.mService.getMyCollect(TXMyCommunityActivity.class, "" + this.activity.collectPageNumber, "" + this.activity.pageSize);
        }
      }
      break;
    default:
      break;
    }
  }
}
