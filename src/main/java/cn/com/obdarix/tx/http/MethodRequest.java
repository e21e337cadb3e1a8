/*
 * Volley string request with an explicit HTTP method, which RequestSender uses for POST. It takes
 * its form parameters from the sender's shared map and builds the same device, version and token
 * headers as GetRequest.
 */
package cn.com.obdarix.tx.http;

import android.util.Log;

import cn.com.obdarix.tx.OBMainApp;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Post请求
 *
 */
final class MethodRequest extends StringRequest {
    final RequestSender owner;

    MethodRequest(RequestSender requestSender, int method, String url, Listener listener, ErrorListener errorListener) {
        // getParams is read when Volley builds the request body, so the body reflects owner.params
        // at that moment, not at construction.
        super(method, url, listener, errorListener);
        this.owner = requestSender;
    }

    // 请求参数
    @Override
    protected final Map<String, String> getParams() {
        return owner.params;
    }

    // 请求头
    @Override
    public final Map<String, String> getHeaders() {
        // Headers are rebuilt on every call, so the token belongs to whichever user is current
        // when the request is sent.
        Map<String, String> header = new HashMap<String, String>();
        header.put("device", "android");
        header.put("version", OBMainApp.packageInfo.versionName);
        if (OBMainApp.getInstance().currentUser != null)
            header.put("token", OBMainApp.getInstance().currentUser.token);
        Log.i("onion", "header"+header.keySet());
        return header;
    }

}
