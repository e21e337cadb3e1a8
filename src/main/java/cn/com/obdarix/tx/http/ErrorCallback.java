/*
 * Volley error listener that hands a failed request's error to the owning RequestSender's callback
 * and then prints its stack trace. When no callback is set, nothing happens.
 */
package cn.com.obdarix.tx.http;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

/**
 * 错误异常数据返回事件
 *
 */
final class ErrorCallback implements ErrorListener {
    final RequestSender owner;

    ErrorCallback(RequestSender owner) {
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        if (owner.callback != null) {
            owner.callback.onError(volleyError);
            volleyError.printStackTrace();
        }

    }
}
