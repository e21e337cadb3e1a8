/*
 * Loads the next page of the download list when scrolling stops with the last row in view, using
 * paging counters kept on the activity.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.widget.AbsListView;

final class LessonDownloadScrollListener implements AbsListView.OnScrollListener {

    LessonDownloadScrollListener(LessonDownloadActivity lessonDownloadActivity) {
        activity = lessonDownloadActivity;
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Only the idle state acts, and only when the last row is visible and the
                // activity's reload flag allows another request.
                if (view.getLastVisiblePosition() == view.getCount() - 1 && activity
                        .isReload()) {
                    activity.setCurRequestIndex(activity.getCurRequestIndex()
                            + 1);
                    activity.setReload(false);
                    // The index advances and reload clears even when no request follows. Example:
                    // with page size 20 and total 45, index 2 becomes 3, (3-1)*20=40 < 45, so page
                    // 3 is requested; at index 4, 60 ≥ 45 and nothing is sent.
                    if ((activity.getCurRequestIndex() - 1) * activity
                            .getPageSize() < activity.getTotalNum()) {
                        activity.setPageIndex(activity.getCurRequestIndex());
                        activity.requestDownloadList();
                    }
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
        }
    }

    final LessonDownloadActivity activity;
}
