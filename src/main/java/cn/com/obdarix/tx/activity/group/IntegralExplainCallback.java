/*
 * Handles a request result for ClassIntegralExplainActivity. Success shows the server message and
 * calls loadTaskData so the task list is fetched again; errors and failures only show their
 * message.
 */
package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class IntegralExplainCallback implements RequestCallback {
    final ClassIntegralExplainActivity activity;
    IntegralExplainCallback(ClassIntegralExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse data) {
        activity.showToast(data.getMessage());
        activity.loadTaskData();
    }

    @Override
    public void onError(VolleyError error) {
        activity.showToast(error.getMessage());
    }

    @Override
    public void onFailure(CommonResponse err) {
        activity.showToast(err.getMessage());
    }
}
