/*
 * Passes request outcomes to a handler through one supplied Message, using what 1997, 2997 and
 * 3997 for success, failure and error, as ResultMessenger does.
 */
package cn.com.obdarix.tx.utils;

import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

/**
 * 将请求结果转交给Handler,成功时将CommonResponse中Data传递给Handler
 */
final class ResultMessengerWithData implements RequestCallback {
    final Handler handler;
    final Message message;

    ResultMessengerWithData(Message aMessage, Handler aHandler) {
        message = aMessage;
        handler = aHandler;
    }

    @Override
    public final void onSuccess(CommonResponse aResponse) {
        message.what = 1997; // 1997代表successful
        // Unlike ResultMessenger, success hands over the response's Data object itself, so the
        // handler must cast obj to whatever type the request returns; failure and error still
        // carry message text.
        message.obj = aResponse.Data;
        handler.sendMessage(message);
    }

    @Override
    public final void onError(VolleyError aError) {
        message.what = 3997; // 3997代表error
        message.obj = aError.getMessage();
        handler.sendMessage(message);
    }

    @Override
    public final void onFailure(CommonResponse aResponse) {
        message.what = 2997; // 2997代表failure
        message.obj = aResponse.getMessage();
        handler.sendMessage(message);
    }
}
