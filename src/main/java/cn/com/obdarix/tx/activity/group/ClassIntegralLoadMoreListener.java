/*
 * Load-more callback for the class points detail list; it asks the activity for another page while
 * the counters say rows remain.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.library.OnLoadMoreListener;

final class ClassIntegralLoadMoreListener implements OnLoadMoreListener {

    final ClassIntegralDetailActivity activity;

    ClassIntegralLoadMoreListener(ClassIntegralDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        // Example: pageNumber 3, pageSize 10 and totalCount 25 give 20 < 25, so it loads; at
        // pageNumber 4, 30 < 25 fails and nothing is requested.
        if ((activity.pageNumber - 1) * activity.pageSize < activity.totalCount
                && activity.loadFinished == false) {
            activity.loadData();
            CommonUiUtils.showLoadingAnimation(activity.footerView);//加载中
        }
    }
}
