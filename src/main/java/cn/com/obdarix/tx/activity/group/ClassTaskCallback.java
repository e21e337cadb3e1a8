/*
 * Handles the request that returns the task page address for ClassTaskWebActivity. Each outcome
 * first hides the loading progress. On success the response data is stored in activity.url before
 * initWebView runs, since that call reads it; on error or failure only the message is shown as a
 * toast and the page is not loaded.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class ClassTaskCallback implements RequestCallback {
    final ClassTaskWebActivity activity;
    ClassTaskCallback(ClassTaskWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse data) {
        activity.cancelLoadingProgress();
        activity.url = data.getData();
        ClassTaskWebActivity.initWebView(activity);
    }

    @Override
    public void onError(VolleyError error) {
        activity.cancelLoadingProgress();
        activity.showToast(error.getMessage());
    }

    @Override
    public void onFailure(CommonResponse error) {
        activity.cancelLoadingProgress();
        activity.showToast(error.getMessage());
    }
}
