/*
 * Handles the product detail request, and every outcome first hides the loading indicator. Success
 * parses the response into lessonDetail, appends its picture URLs to imageUrls and calls
 * bindContent. Failure and error only show a toast.
 */
package cn.com.obdarix.tx.activity.shop;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.LessonDetail;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

/**
 * 商品详情请求回调
 */
final class LessonDetailCallback implements RequestCallback {
    final ShopContentActivity activity;

    /**
     * 构造方法
     */
    LessonDetailCallback(ShopContentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(CommonResponse response) {
        activity.dismissLoading();
        activity.lessonDetail = (LessonDetail) response.parse(LessonDetail.class);
        // A null or empty picture list is skipped, leaving imageUrls as it was.
        if (activity.lessonDetail.getGoods().getPiclist() != null
                && !activity.lessonDetail.getGoods().getPiclist().isEmpty()) {
            activity.imageUrls.addAll(activity.lessonDetail.getGoods().getPiclist());
        }
        activity.bindContent();
    }

    @Override
    public final void onFailure(CommonResponse response) {
        activity.dismissLoading();
        activity.showToast(response.getMessage());
    }

    @Override
    public final void onError(VolleyError error) {
        activity.dismissLoading();
        // The VolleyError's string form is shown as the toast text.
        activity.showToast(error + "");
    }
}
