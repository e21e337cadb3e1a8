/*
 * Handles the class home request: each of the three outcomes first dismisses the loading progress.
 * Success parses the body into ClazzHomeBean and rebinds the page, while an error or a failure
 * shows the message as a toast.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.group.ClazzHomeBean;
import cn.com.obdarix.tx.http.RequestCallback;

final class ClassDetailResponseListener implements RequestCallback {
    final ClassDetailActivity activity;

    ClassDetailResponseListener(ClassDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(CommonResponse response) {
        activity.cancelLoadingProgress();
        // Parsed into homeBean before bindHomePage, which reads it.
        activity.homeBean = (ClazzHomeBean) response.parse(ClazzHomeBean.class, false);
        ClassDetailActivity.bindHomePage(activity);
    }

    @Override
    public final void onError(com.android.volley.VolleyError error) {
        activity.cancelLoadingProgress();
        // The Volley error's message is shown as it is; a null message reaches showToast
        // unchanged.
        activity.showToast(error.getMessage());
    }

    @Override
    public final void onFailure(CommonResponse response) {
        activity.cancelLoadingProgress();
        activity.showToast(response.getMessage());
    }
}
