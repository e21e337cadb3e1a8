/*
 * Callback for the reset-password request of OBLReplacePWDActivity. Success hides the loading
 * indicator, shows a toast saying the password was reset and closes the activity. Network errors
 * and server failures hide the indicator and show the error text, leaving the screen open for
 * another try.
 */
package cn.com.obdarix.tx.activity;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class ResetPwdResponseListener implements RequestCallback {
    @Override
    public final void onSuccess(CommonResponse response) {
        Log.i("onion", response.Data);
        activity.cancelLoadingProgress();
        activity.showToast("密码已重置");
        activity.finish();
    }

    @Override
    public final void onError(VolleyError error) {
        activity.cancelLoadingProgress();
        activity.showToast(String.valueOf(error));
    }

    @Override
    public final void onFailure(CommonResponse response) {
        activity.cancelLoadingProgress();
        activity.showToast(response.getMessage());
    }

    ResetPwdResponseListener(OBLReplacePWDActivity activity) {
        this.activity = activity;
    }

    final OBLReplacePWDActivity activity;
}
