/*
 * Parses a successful Volley response as JSON into a CommonResponse and routes it by its Code
 * field. Code "200" goes to onSuccess and, when a cache key is set, is stored for the sender's url
 * and params. Code "800" posts a login-expired ErrorBean on the EventBus and then calls onFailure;
 * any other code calls onFailure. Exceptions raised while routing, including those thrown by the
 * callbacks, are wrapped in a VolleyError and passed to onError.
 */
package cn.com.obdarix.tx.http;

import android.util.Log;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.ErrorBean;
import cn.com.obdarix.tx.utils.JsonUtils;
import cn.com.obdarix.tx.utils.UserScopedPrefs;

import com.android.volley.VolleyError;
import com.android.volley.Response.Listener;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 正确数据返回事件
 *
 */
final class ResponseCallback implements Listener {
    final RequestSender owner;

    ResponseCallback(RequestSender owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        String resultStr = (String) response;
        Log.i("debbug", "resultStr="+resultStr);
        Log.i("debbug", "api="+owner.url);

        CommonResponse result = new CommonResponse();
        JSONObject jObject = null;
        try {
            // Malformed JSON is only logged; result then keeps the values of a fresh
            // CommonResponse and is still routed below.
            jObject = new JSONObject(resultStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if ( jObject != null) {
            result.setStatus(JsonUtils.getBoolean(jObject, "isSuccess"));
            result.setCode(JsonUtils.getStringOrEmpty(jObject, "Code"));
            result.setMessage(JsonUtils.getStringOrEmpty(jObject, "Message"));
            // Absent count fields become -1 rather than 0.
            result.setTotalCount(JsonUtils.getIntOrDefault(jObject, "totalCount", -1));
            result.setTotalRecords(JsonUtils.getIntOrDefault(jObject, "totalRecords", -1));
            // Data is kept as raw text; optString returns an empty string when the key is absent
            // and the JSON text when the value is an object or array.
            result.setData(jObject.optString("Data"));
        }

        try {
            // Routing depends only on the Code string; the isSuccess status plays no part in it.
            if ("200".equals(result.getCode())) { // 响应正确

                owner.callback.onSuccess(result);

                if (owner.cacheKey != null){
                    // The stored value is the raw body followed by a dot and the cache key's
                    // string form, so body B with key K is saved as "B.K". Caching runs after
                    // onSuccess, so an exception in onSuccess skips it.
                    UserScopedPrefs.putUserString(OBMainApp.getInstance(), owner.url, owner.params, resultStr + "." + String.valueOf(owner.cacheKey));
                }

            } else if ("800".equals(result.getCode())) { // 登录过期，重新登录

                // The ErrorBean is posted before onFailure, so bus subscribers learn of the expiry
                // first.
                EventBus.getDefault().post(new ErrorBean(800, "登录过期，请重新登录"));

                owner.callback.onFailure(result);
            }else {
                owner.callback.onFailure(result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("info", e.toString());
            if (owner.callback != null){
                // Because this catch also covers the callbacks, onError can follow an onSuccess or
                // onFailure that was already delivered for the same response.
                VolleyError volleyError = new VolleyError(e.toString());
                owner.callback.onError(volleyError);
            }
        }
    }
}
