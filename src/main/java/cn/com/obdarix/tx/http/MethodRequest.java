package cn.com.obdarix.tx.http;

import android.util.Log;

import cn.com.obdarix.tx.OBMainApp;

import com.android.volley.toolbox.y;
import com.android.volley.u;
import com.android.volley.v;

import java.util.HashMap;
import java.util.Map;

/**
 * Post请求
 *
 */
final class MethodRequest extends y {
    /**
     * Same as GetRequest except that the method value is passed through to the superclass.
     */
    final RequestSender owner;

    MethodRequest(RequestSender requestSender, int method, String url, v listener, u errorListener) {
        super(method, url, listener, errorListener);
        this.owner = requestSender;
    }

    // 请求参数
    @Override
    protected final Map<String, String> a() {
        return owner.params;
    }

    // 请求头
    @Override
    public final Map<String, String> b() {
        // A new header map is built on every call. The token is added only while currentUser is
        // set.
        Map<String, String> header = new HashMap<String, String>();
        header.put("device", "android");
        header.put("version", OBMainApp.packageInfo.versionName);
        if (OBMainApp.getInstance().currentUser != null)
            header.put("token", OBMainApp.getInstance().currentUser.token);
        Log.i("onion", "header"+header.keySet());
        return header;
    }

}
