package cn.com.obdarix.tx.http;

import android.util.Log;

import cn.com.obdarix.tx.OBMainApp;

import com.android.volley.toolbox.y;
import com.android.volley.u;
import com.android.volley.v;

import java.util.HashMap;
import java.util.Map;

/**
 * get请求
 *
 */
final class GetRequest extends y{
    /**
     * Parameters are read from the owning sender when asked for, not copied at construction.
     */
    final RequestSender owner;

    GetRequest(RequestSender requestSender, String url, v listener, u errorListener) {
        super(url, listener, errorListener);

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
        // Only header names are logged.
        Log.i("onion", "header"+header.keySet());
        return header;
    }
}
