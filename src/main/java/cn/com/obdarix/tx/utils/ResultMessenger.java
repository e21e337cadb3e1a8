/*
 * Request callback that passes each outcome to a handler by filling in one supplied Message. It
 * sets what to 1997, 2997 or 3997 for success, failure or error, and in all three cases sets obj
 * to the response or Volley message text.
 */
package cn.com.obdarix.tx.utils;

import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

/**
 * 将请求结果转交给Handler
 */
final class ResultMessenger implements RequestCallback {
    final Handler handler;
    final Message message;

    ResultMessenger(Message aMessage, Handler aHandler) {
        message = aMessage;
        handler = aHandler;
    }

    @Override
    public final void onSuccess(CommonResponse aResponse) {
        // Success passes only the message text; ResultMessengerWithData passes the Data payload
        // instead.
        message.obj = aResponse.getMessage();
        message.what = 1997; // 1997代表successful
        handler.sendMessage(message);
    }

    @Override
    public final void onError(VolleyError aError) {
        message.obj = aError.getMessage();
        message.what = 3997; // 3997代表error
        handler.sendMessage(message);
    }

    @Override
    public final void onFailure(CommonResponse aResponse) {
        message.obj = aResponse.getMessage();
        message.what = 2997; // 2997代表failure
        handler.sendMessage(message);
    }
}
