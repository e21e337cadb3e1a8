/*
 * Callback for the SMS login request of OBLSMSLoginActivity. Success parses the Data JSON into a
 * bar user, sets its LoginName to the mobile number the activity last read, and opens the main
 * screen. Errors and failures show their text in a toast, and every path hides the loading
 * indicator.
 */
package cn.com.obdarix.tx.activity;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.http.RequestCallback;
import cn.com.obdarix.tx.parser.OBBarUserParser;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

final class SmsLoginResponseListener implements RequestCallback {
    @Override
    public final void onSuccess(CommonResponse response) {
        activity.cancelLoadingProgress();
        try {
            JSONObject json = new JSONObject(response.getData());
            OBBarUser user = OBBarUserParser.parseBarUser(json);
            // LoginName is overwritten with the number the user entered, replacing whatever the
            // parser filled in.
            user.LoginName = activity.mobileNumber;
            CommonUiUtils.openMainAfterLogin(user, activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The success toast appears even when parsing threw and no main screen was opened.
        activity.showToast("登录成功");
    }

    @Override
    public final void onError(VolleyError error) {
        activity.showToast(String.valueOf(error));
        activity.cancelLoadingProgress();
    }

    @Override
    public final void onFailure(CommonResponse response) {
        activity.showToast(response.getMessage());
        activity.cancelLoadingProgress();
    }

    SmsLoginResponseListener(OBLSMSLoginActivity activity) {
        this.activity = activity;
    }

    final OBLSMSLoginActivity activity;
}
