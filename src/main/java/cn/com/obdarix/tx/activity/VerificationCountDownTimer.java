/*
 * Locks the send-code button for 60 seconds after a code request, counting down once a second.
 */
package cn.com.obdarix.tx.activity;

import android.os.CountDownTimer;

import cn.com.obdarix.tx.R;

final class VerificationCountDownTimer extends CountDownTimer {
    final TXPhoneVerificationActivity activity;

    public VerificationCountDownTimer(TXPhoneVerificationActivity TXPhoneVerificationActivity) {
        // 60000 ms in total, with a tick every 1000 ms.
        super(60000L, 1000L);
        activity = TXPhoneVerificationActivity;
    }

    @Override
    public final void onFinish() {
        activity.sendCodeButton.setText("获取验证码");
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setBackgroundResource(R.drawable.btn_pink);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Shows whole seconds left: 45300 ms gives "45秒". Each tick keeps the button disabled and
        // gray, and onFinish restores the label, enables it and sets the pink background.
        activity.sendCodeButton.setText(millisUntilFinished / 1000L + "秒");
        activity.sendCodeButton.setEnabled(false);
        activity.sendCodeButton.setBackgroundResource(R.drawable.btn_gray);
    }
}
