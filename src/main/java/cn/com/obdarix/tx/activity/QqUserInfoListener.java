/*
 * Second step of QQ login: receives the profile requested by QqLoginListener and forwards the raw
 * response object to OBLLoginActivity's handler as a message with what 1003. It reaches the
 * activity through the owner listener's loginActivity field.
 */
package cn.com.obdarix.tx.activity;

import android.os.Message;
import android.widget.Toast;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

final class QqUserInfoListener implements IUiListener {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(UiError e) {
        Toast.makeText(owner.loginActivity.getApplicationContext(), "获取QQ用户信息失败!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete(Object response) {
        Toast.makeText(owner.loginActivity.getApplicationContext(), "获取QQ用户信息成功", Toast.LENGTH_SHORT).show();
        Message msg = new Message();
        msg.obj = response;
        msg.what = 1003;
        owner.loginActivity.handler.sendMessage(msg);
    }

    QqUserInfoListener(QqLoginListener owner) {
        this.owner = owner;
    }

    final QqLoginListener owner;
}
