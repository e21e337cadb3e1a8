/*
 * Callback for the replace-password request of OBLReplacePWDActivity. Every outcome hides the
 * loading indicator. On success it parses the Data JSON into a bar user and opens the main screen
 * as after a login; errors and failures show their text in a toast.
 */
package cn.com.obdarix.tx.activity;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;
import cn.com.obdarix.tx.parser.OBBarUserParser;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

final class ReplacePwdResponseListener implements RequestCallback {
    @Override
    public final void onSuccess(CommonResponse response) {
        Log.i("onion", response.Data);
        activity.cancelLoadingProgress();
        try {
            JSONObject json = new JSONObject(response.getData());
            CommonUiUtils.openMainAfterLogin(OBBarUserParser.parseBarUser(json), activity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(VolleyError error) {
        activity.cancelLoadingProgress();
        // String.valueOf shows the VolleyError's toString text, or null when no error object was
        // passed.
        activity.showToast(String.valueOf(error));
    }

    @Override
    public final void onFailure(CommonResponse response) {
        activity.cancelLoadingProgress();
        activity.showToast(response.getMessage());
    }

    ReplacePwdResponseListener(OBLReplacePWDActivity activity) {
        this.activity = activity;
    }

    final OBLReplacePWDActivity activity;
}
