/*
 * Builds and queues a Volley string request for an API path. The url, parameters, callback and
 * cache key are stored on the sender, and the request, ResponseCallback and ErrorCallback created
 * here read them when they run. Before sending, any cached text stored for the same url and
 * parameters is posted on the default EventBus as a String event. Because the callbacks read these
 * fields only when they run, a second execute on the same sender changes what the first request's
 * callbacks see.
 */
package cn.com.obdarix.tx.http;

import android.util.Log;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.UserScopedPrefs;

import com.android.volley.toolbox.StringRequest;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public final class RequestSender {
    /**
     * 请求的url地址
     */
    String url;

    /**
     * 请求的参数
     */
    Map<String, String> params;

    /**
     * 发送请求的回调函数
     */
    RequestCallback callback;
    private StringRequest request;

    /**
     * 缓存 key，null为不加缓存
     */
    RequestType cacheKey;

    /**
     * Concatenates AppConfig.baseUrl and uri with no separator added, so uri must fit how baseUrl
     * ends; every other argument goes to execute unchanged.
     */
    public final void send(String uri, Map<String, String> params,
                           RequestType cacheKey, int method, RequestCallback callback) {
        //拼接访问路径，配置请求地址，传递请求参数，发送请求的方式
        execute(AppConfig.baseUrl + uri, params, cacheKey, method, callback);
    }

    /**
     * 发送请求，参数可空，缓存key可空(不缓存数据)
     *
     * @param uri       uri串
     * @param params    参数，可空
     * @param cacheKey  数据缓存key 可空，若空则不缓存
     * @param method    发送post或get方式
     * @param callback  请求回调，若空则不发送请求
     */
    public final void execute(String uri, Map<String, String> params,
                              RequestType cacheKey, int method, RequestCallback callback) {
        // A null or empty url returns before any field is written, so the previous request's state
        // stays in place.
        if (uri == null || uri.equals("")) return;

        this.url = uri;
        this.cacheKey = cacheKey;

        //如果回调函数为空，则返回
        if (callback == null) {
            // A null callback returns after url and cacheKey have already been overwritten, and no
            // request is queued.
            return;
        } else {
            //将请求回调函数传给请求发送者
            this.callback = callback;
        }

        //将请求参数复制给请求发送者
        if (params == null) {
            // A null map is replaced by an empty one, so the cache lookup and getParams never
            // receive null.
            this.params = new HashMap<String, String>();
        } else {
            this.params = params;
        }

        //从缓存中读取数据并通过EventBus发送
        String cacheData = "";
        // Cache read failures are only logged; cacheData stays empty and the network request still
        // goes out.
        try {
            cacheData = UserScopedPrefs.getUserString(OBMainApp.getInstance(), this.url, this.params);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (cacheData != null && !cacheData.isEmpty()) {
            // The cached text is posted as a plain String event, so any subscriber to String on
            // the default bus receives it before the network reply.
            EventBus.getDefault().post(cacheData);
        }

        Log.i("onion", "params"+params);
        Log.i("onion", "url"+this.url);

        //向请求队列添加请求
        switch (method) {
            // 0 and 1 are Volley's Request.Method GET and POST values; only these two build a
            // request.
            case 0: // GET
                request = new GetRequest(this, this.url,
                        new ResponseCallback(this), new ErrorCallback(this));
                break;
            case 1: // POST
                request = new MethodRequest(this, method, this.url,
                        new ResponseCallback(this), new ErrorCallback(this));
                break;
            default:
                break;
        }
        // The first attempt times out after 30000 ms and there is one retry. With backoff
        // multiplier 1, the retry's timeout grows to 30000 + 30000 × 1 = 60000 ms.
        request.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(30000, 1, 1F));
        OBMainApp.requestQueue.add(request);
    }
}
