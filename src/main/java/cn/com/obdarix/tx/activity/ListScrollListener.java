/*
 * Requests the next page of community replies when the list comes to rest on its last row.
 */
package cn.com.obdarix.tx.activity;

import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
    final CommunityReplyView replyView;

    ListScrollListener(CommunityReplyView replyView) {
        this.replyView = replyView;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 滚动静止
            case SCROLL_STATE_IDLE:
                // 滚到列表底部，需要加载更多
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    // isReload gates paging. It is cleared here, so further idle events at the
                    // bottom do nothing until it is set true again.
                    if (replyView.activity.isReload()) {
                        replyView.activity.setCurRequestIndex(replyView.activity.getCurRequestIndex() + 1);
                        replyView.activity.setReload(false);
                        // cur is the number of pages requested before this one. Example: index 2
                        // becomes 3, so cur is 2. With page size 10 and a total of 35, 20 < 35 and
                        // reload runs. With a total of 20 it does not run, though the index has
                        // already moved to 3.
                        int cur = replyView.activity.getCurRequestIndex() - 1;
                        // 已加载条目数不到总条目数
                        if (cur * replyView.activity.getPageSize() < replyView.activity.getTotalNum()) {
                            replyView.reload();
                        }

                    }
                }

                break;
        }
    }
}
