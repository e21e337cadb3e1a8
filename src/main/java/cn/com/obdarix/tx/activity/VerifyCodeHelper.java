package cn.com.obdarix.tx.activity;

import java.util.HashMap;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.response.EmptyResponse;
import cn.com.obdarix.tx.utils.RequestType;

/**
 * Asks the server to send an SMS code: type 2 for SMS login, 1 to replace and 3 to reset a password.
 * The answer comes back to the screen's receiveResponse as RequestType.Get_Verification_Code.
 */
final class VerifyCodeHelper {
    final void requestVerifyCode(OBLServiceMainActivity activity, String mobile, int type) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        activity.mService.sendRequest(activity.getClass(), RequestType.Get_Verification_Code, EmptyResponse.class,
                R.string.tx_sdk_url_sendPhoneNumber, params);
    }
}
