/*
 * Loads the next page of the class explanation list when asked for more, then shows the footer
 * loading animation.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.library.OnLoadMoreListener;

final class ExplainRefreshListener implements OnLoadMoreListener {
    final ClassBeanExplainActivity activity;

    ExplainRefreshListener(ClassBeanExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // pageIndex is advanced before the request, so the request carries the new page number; no
        // total or end check is made here.
        activity.pageIndex++;
        activity.mService.getClassExplain(ClassBeanExplainActivity.class,
            String.valueOf(activity.pageIndex),
            String.valueOf(activity.pageSize));
        CommonUiUtils.showLoadingAnimation(activity.footerView);
    }
}
