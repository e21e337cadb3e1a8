/*
 * Request callback for OBLServiceMainActivity that only logs success with the response code under
 * the onion tag; errors and failures produce nothing.
 */
package cn.com.obdarix.tx.activity;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

final class ServiceMainResponseListener implements RequestCallback {
    @Override
    public final void onSuccess(CommonResponse response) {
        // For a code of 200 the log line reads success200.
        Log.i("onion", (new StringBuilder()).append("success").append(response.getCode()).toString());
    }

    @Override
    public final void onError(VolleyError error) {
    }

    @Override
    public final void onFailure(CommonResponse response) {
    }

    ServiceMainResponseListener(OBLServiceMainActivity activity) {
        this.activity = activity;
    }

    final OBLServiceMainActivity activity;
}
