/*
 * Handles the outcome of the phone verification request. Success enters the main screen and then
 * shows the server's message. A network error or a failed response only shows a toast with that
 * error's or response's message.
 */
package cn.com.obdarix.tx.activity;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class PhoneVerificationCallback implements RequestCallback {
    final TXPhoneVerificationActivity activity;

    PhoneVerificationCallback(TXPhoneVerificationActivity phoneVerificationActivity) {
        this.activity = phoneVerificationActivity;
    }

    @Override
    public final void onSuccess(CommonResponse response) {
        this.activity.enterMainScreen();
        this.activity.showToast(response.getMessage());
    }

    @Override
    public final void onError(VolleyError error) {
        this.activity.showToast(error.getMessage());
    }

    @Override
    public final void onFailure(CommonResponse combile) {
        this.activity.showToast(combile.getMessage());
    }
}
