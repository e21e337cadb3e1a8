/*
 * Handler that puts a message's obj, converted to text, into OBLSMSLoginActivity's verification
 * code field; a null obj becomes the text null.
 */
package cn.com.obdarix.tx.activity;

import android.os.Handler;
import android.os.Message;

final class SmsLoginHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.verifyCodeInput.setText((new StringBuilder()).append(msg.obj).toString());
    }

    SmsLoginHandler(OBLSMSLoginActivity activity) {
        this.activity = activity;
    }

    final OBLSMSLoginActivity activity;
}
