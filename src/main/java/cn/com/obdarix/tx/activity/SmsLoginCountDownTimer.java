/*
 * Sixty-second cooldown for OBLSMSLoginActivity's send-code button, ticking each second.
 */
package cn.com.obdarix.tx.activity;

import android.os.CountDownTimer;
import cn.com.obdarix.tx.R;

final class SmsLoginCountDownTimer extends CountDownTimer {
    @Override
    public final void onFinish() {
        // On finish, the label, enabled state and blue background are restored.
        activity.sendCodeButton.setText("获取验证码");
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setBackgroundResource(R.drawable.tx_btn_blue_style);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Remaining milliseconds are truncated to whole seconds, so 30,999 shows as 30秒, and the
        // button stays disabled and grey while ticking.
        activity.sendCodeButton.setText((new StringBuilder()).append(millisUntilFinished / 1000L).append("秒").toString());
        activity.sendCodeButton.setEnabled(false);
        activity.sendCodeButton.setBackgroundResource(R.drawable.tx_btn_grey_style);
    }

    public SmsLoginCountDownTimer(OBLSMSLoginActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    final OBLSMSLoginActivity activity;
}
