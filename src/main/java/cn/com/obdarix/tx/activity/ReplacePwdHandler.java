/*
 * Handler that writes whatever arrives in a message's obj into OBLReplacePWDActivity's
 * verification code field.
 */
package cn.com.obdarix.tx.activity;

import android.os.Handler;
import android.os.Message;

final class ReplacePwdHandler extends Handler {
    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Appending to a StringBuilder turns a null obj into the text null instead of throwing.
        activity.verifyCodeInput.setText((new StringBuilder()).append(msg.obj).toString());
    }

    ReplacePwdHandler(OBLReplacePWDActivity activity) {
        this.activity = activity;
    }

    final OBLReplacePWDActivity activity;
}
