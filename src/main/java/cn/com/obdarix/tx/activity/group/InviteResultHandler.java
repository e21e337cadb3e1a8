/*
 * Handles the invite request's reply on the Handler's thread. Only messages whose what is 1997 are
 * acted on. The message object's string form is parsed as JSON; if parsing fails the stack trace
 * is printed and nothing is shown. Otherwise the inviterCode is shown in a toast and ShareDialog
 * opens with the share text, the invited member's text and share code 79971, reaching the activity
 * through parent.adapter.activity.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.bean.NumberIndexBean;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

final class InviteResultHandler extends Handler {
    final InviteClickListener parent;
    final NumberIndexBean bean;
    InviteResultHandler(InviteClickListener parent, NumberIndexBean bean) {
        this.parent = parent;
        this.bean = bean;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1997:
                JSONObject json = null;
                try {
                    json = new JSONObject(msg.obj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                String code = json.optString("inviterCode");
                Intent intent = new Intent(parent.adapter.activity, ShareDialog.class);
                parent.adapter.activity.showToast("邀请码:" + code);
                intent.putExtra("shareContext", "邀请码:" + code + ",为了咱班儿！");
                // The invited member's name appears twice in this text, followed by the logged-in
                // user's jUserName from LoginSessionStore.
                intent.putExtra("shareContent", this.bean.getName()
                        + ",您" + this.bean.getName() + "的同学" +  LoginSessionStore.getPersonInfo().jUserName
                        + ",邀请你加入班级圈");
                intent.putExtra("shareCode", 79971);
                parent.adapter.activity.startActivity(intent);
                break;
        }
    }
}
