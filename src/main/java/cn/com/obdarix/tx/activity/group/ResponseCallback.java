package cn.com.obdarix.tx.activity.group;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

/**
 * Handles the response to a request made for ClassBeanExplainActivity.
 */
final class ResponseCallback implements RequestCallback {
    final ClassBeanExplainActivity activity;

    ResponseCallback(ClassBeanExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(CommonResponse response) {
        // On success, the data string is stored as the activity's label, shown in countView, and
        // then the list is refreshed.
        activity.label = response.getData();
        activity.countView.setText(activity.label);
        activity.refreshListView();
    }

    @Override
    public final void onError(com.android.volley.VolleyError error) {
        // Volley errors and server failures both show only their message as a toast and leave the
        // label unchanged.
        activity.showToast(error.getMessage());
    }

    @Override
    public final void onFailure(CommonResponse response) {
        activity.showToast(response.getMessage());
    }
}
