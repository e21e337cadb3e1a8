/*
 * Request callback for the message category list. A successful response is parsed into
 * Msg_IndexBean objects and passed to MessageFragment.updateMessages. Network errors and server
 * failures are only logged, so the list on screen is left unchanged.
 */
package cn.com.obdarix.tx.fragment;

import android.util.Log;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.Msg_IndexBean;
import cn.com.obdarix.tx.http.RequestCallback;

import com.android.volley.VolleyError;

import java.util.List;

//获取消息列表返回
final class MessageListCallback implements RequestCallback
{
    final MessageFragment owner;

    MessageListCallback(MessageFragment messageFragment) {
        owner = messageFragment;
    }
    @Override
    public final void onSuccess(CommonResponse result)
    {
        // If parse yields null, updateMessages' null check ignores it.
        List<Msg_IndexBean> messageList = (List<Msg_IndexBean>) result.parse(Msg_IndexBean.class, true);
        owner.updateMessages(messageList);
    }

    @Override
    public final void onError(VolleyError error)
    {
        Log.i("debbug", "VolleyError=" + error.getMessage());
    }

    @Override
    public final void onFailure(CommonResponse result)
    {
        Log.i("debbug", "response=" + result.toString());
    }
}
