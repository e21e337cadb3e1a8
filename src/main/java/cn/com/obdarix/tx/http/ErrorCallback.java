package cn.com.obdarix.tx.http;

import com.android.volley.aa;
import com.android.volley.u;

/**
 * 错误异常数据返回事件
 *
 */
final class ErrorCallback implements u {
    final RequestSender owner;

    ErrorCallback(RequestSender owner) {
        this.owner = owner;
    }

    @Override
    public final void a(aa volleyError) {
        // With no callback the error is dropped. The stack trace is printed only after onError
        // returns.
        if (owner.callback != null) {
            owner.callback.onError(volleyError);
            volleyError.printStackTrace();
        }

    }
}
