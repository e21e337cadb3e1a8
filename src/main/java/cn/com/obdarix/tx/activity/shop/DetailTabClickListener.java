/*
 * Switches the detail tabs on the product screen. It clears every tab's selection and selects the
 * clicked one. It then shows that tab's HTML content in the web view, or hides the web view for
 * the tab keyed "评价".
 */
package cn.com.obdarix.tx.activity.shop;

import android.view.View;

import cn.com.obdarix.tx.bean.LessonDetail;

/**
 * 详情页标签切换监听器
 */
final class DetailTabClickListener implements View.OnClickListener {
    final ShopContentActivity activity;

    /**
     * 构造方法
     */
    DetailTabClickListener(ShopContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        for (int i = 0; i < activity.tagContainer.getChildCount(); ++i) {
            activity.tagContainer.getChildAt(i).setSelected(false);
        }
        v.setSelected(true);
        // Each tab view must carry a LessonDetail.Detail as its tag; any other tag makes the cast
        // throw.
        LessonDetail.Detail details = (LessonDetail.Detail) v.getTag();
        if (!"评价".equals(details.getKey())) {
            activity.detailWebView.setVisibility(View.VISIBLE);
            activity.detailWebView.loadData(details.getContent(), "text/html; charset=UTF-8", null);
        } else {
            activity.detailWebView.setVisibility(View.GONE);
        }
    }
}
