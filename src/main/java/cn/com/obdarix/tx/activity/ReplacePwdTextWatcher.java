/*
 * After any edit, recolors the protocolLink view of OBLReplacePWDActivity. It turns blue once the
 * mobile number, verification code and new password are all non-empty after trimming, and grey
 * otherwise. Each change also refreshes the activity's mobileNumber, verifyCode and password
 * fields.
 */
package cn.com.obdarix.tx.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import cn.com.obdarix.tx.R;

final class ReplacePwdTextWatcher implements TextWatcher {
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.mobileNumber = activity.mobileInput.getText().toString().trim();
        activity.verifyCode = activity.verifyCodeInput.getText().toString().trim();
        activity.password = activity.newPasswordInput.getText().toString().trim();
        // Only emptiness is checked here and length is validated on submit, so a 3-character
        // password still turns the link blue.
        if (!TextUtils.isEmpty(activity.mobileNumber) && !TextUtils.isEmpty(activity.verifyCode) && !TextUtils.isEmpty(activity.password))
            activity.protocolLink.setBackgroundResource(R.drawable.tx_btn_blue_style);
        else
            activity.protocolLink.setBackgroundResource(R.drawable.tx_btn_grey_style);
    }

    ReplacePwdTextWatcher(OBLReplacePWDActivity activity) {
        this.activity = activity;
    }

    final OBLReplacePWDActivity activity;
}
