/*
 * Asks for the next page of class contributions when the list wants more rows, then starts the
 * footer loading animation.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.library.OnLoadMoreListener;

final class ContributionLoadMoreListener implements OnLoadMoreListener {
    final ClassContributonActivity activity;

    ContributionLoadMoreListener(ClassContributonActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        int page = activity.pageNumber + 1;
        // A request is sent only while pages so far do not cover the total and noMoreData is
        // false; e.g. pageNumber 2, pageSize 10, total 25 gives 20 < 25 and requests page 3, while
        // a total of 20 sends nothing.
        if (activity.pageNumber * activity.pageSize < activity.getTotalNum() && !activity.noMoreData) {
            activity.mService.getClassIntribution(ClassContributonActivity.class,
                page + "", activity.pageSize + "");
            CommonUiUtils.showLoadingAnimation(activity.footerView);
        }
    }
}
