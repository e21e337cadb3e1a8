/*
 * Passes each page request on to FeedBackListActivity.loadFeedbackPage with the same page number
 * and page size.
 */
package cn.com.obdarix.tx.activity.more;

import cn.com.obdarix.tx.utils.PageRequestListener;

final class FeedBackListPagingListener implements PageRequestListener {

    private final FeedBackListActivity activity;

    FeedBackListPagingListener(FeedBackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void loadPage(int pageNum, int pageSize) {
        activity.loadFeedbackPage(pageNum, pageSize);
    }
}
