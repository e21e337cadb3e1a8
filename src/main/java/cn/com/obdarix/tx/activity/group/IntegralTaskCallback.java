/*
 * Receives the class task data for ClassIntegralExplainActivity. Success parses the response as
 * ClazzTaskData and hands it to showTaskData; errors and failures are only logged, so the screen
 * keeps its earlier content and the user sees no message.
 */
package cn.com.obdarix.tx.activity.group;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.netbean.ClazzTaskData;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class IntegralTaskCallback implements RequestCallback {
    final ClassIntegralExplainActivity activity;
    IntegralTaskCallback(ClassIntegralExplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResponse response) {
        ClazzTaskData data = (ClazzTaskData) response.parse(ClazzTaskData.class);
        ClassIntegralExplainActivity.showTaskData(activity, data);
    }

    @Override
    public void onError(VolleyError error) {
        Log.e("error", "VolleyError=" + error.getMessage());
    }

    @Override
    public void onFailure(CommonResponse err) {
        Log.e("failed", "response=" + err.toString());
    }
}
