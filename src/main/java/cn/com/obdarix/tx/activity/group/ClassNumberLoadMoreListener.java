/*
 * Loads the next page of class members when the list asks for more, requesting page pageIndex + 1
 * of size pageSize through the activity's service and starting the footer's loading animation. It
 * depends on pageIndex, pageSize, getTotalNum and loadFinished kept by ClassNumberActivity, and
 * does not advance pageIndex itself.
 */
package cn.com.obdarix.tx.activity.group;

import android.util.Log;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.library.OnLoadMoreListener;

final class ClassNumberLoadMoreListener implements OnLoadMoreListener {
    final ClassNumberActivity activity;
    ClassNumberLoadMoreListener(ClassNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        int pageBean = activity.pageIndex + 1;
        Log.i("onion", (activity.pageIndex * activity.pageSize)
                + "/" + (activity.getTotalNum()) + "/" + activity.loadFinished);
        // Example: pageIndex 2 and pageSize 20 cover 40 members; with a total of 45 page 3 is
        // requested, with a total of 40 nothing happens.
        if ((activity.pageIndex * activity.pageSize) < activity.getTotalNum() && !activity.loadFinished) {
            activity.mService.getClassNumber(ClassNumberActivity.class
                    , String.valueOf(pageBean),  "" + activity.pageSize);
            CommonUiUtils.showLoadingAnimation(activity.footerView);
        }
    }
}
