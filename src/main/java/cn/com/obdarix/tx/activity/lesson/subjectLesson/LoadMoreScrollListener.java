/*
 * Watches the download list's scrolling. Once scrolling stops with the last row in view, it moves
 * the activity to the next page and turns reloading off, so the same stop cannot advance the page
 * twice.
 */
package cn.com.obdarix.tx.activity.lesson.subjectLesson;

import android.widget.AbsListView;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final ResourceListPanel panel;
    
    LoadMoreScrollListener(ResourceListPanel panel) {
        this.panel = panel;
    }
    
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        switch (scrollState) {
        case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
        case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            break;
        case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
            // Scrolled to the bottom while reloading is allowed.
            if (view.getLastVisiblePosition() == view.getCount() - 1 &&
                    this.panel.activity.isReload())
            {
                // Advance the request index.
                this.panel.activity.setCurRequestIndex(this.panel.activity.getCurRequestIndex() + 1);
                // Block further reloads.
                this.panel.activity.setReload(false);
                this.panel.activity.getCurRequestIndex();
                this.panel.activity.getTotalNum();
            }
            break;
        }
    }

    public final void onScroll(AbsListView view, int firstVisiableItem,
            int visiableItemCount, int totalItemCount) {
    }
};
