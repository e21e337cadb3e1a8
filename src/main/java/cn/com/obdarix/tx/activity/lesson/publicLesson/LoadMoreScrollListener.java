/*
 * Loads the next page of the public lesson's resource list when scrolling stops on the last row.
 * It reads and advances paging state kept on the panel's activity: the request index, page size,
 * total count and reload flag. It then asks that activity to fetch, and the activity's response
 * handler sets the reload flag back to true.
 */
package cn.com.obdarix.tx.activity.lesson.publicLesson;

import android.widget.AbsListView;

/**
 * 加载更多的滚动事件监听类
 */
final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	final PublicLessonResourcePanel panel;

    LoadMoreScrollListener(PublicLessonResourcePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                // Clearing the reload flag blocks repeat requests until a response arrives. Page
                // check with 15 per page and 40 in total: index 2 gives 1*15=15<40 and fetches.
                // Index 4 gives 3*15=45, so no request is sent.
                if (this.panel.activity.isReload()) {
                	this.panel.activity.setCurRequestIndex(this.panel.activity.getCurRequestIndex()+1);
                	this.panel.activity.setReload(false);
                	if( ((this.panel.activity.getCurRequestIndex() - 1) * this.panel.activity.getPageSize()) < this.panel.activity.getTotalNum() ){
                		this.panel.activity.setSavedRequestIndex(this.panel.activity.getCurRequestIndex());
        				this.panel.activity.requestLessonRefs();
                	}
                }
            }
            break;
        default:
            break;
        }
    }

}
