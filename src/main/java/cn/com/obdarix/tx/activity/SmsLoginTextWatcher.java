/*
 * After each edit in OBLSMSLoginActivity, rereads and trims the mobile number and verification
 * code into the activity's fields. It paints protocolLink blue when both are non-empty and grey
 * otherwise.
 */
package cn.com.obdarix.tx.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import cn.com.obdarix.tx.R;

final class SmsLoginTextWatcher implements TextWatcher {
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
        // A number made only of spaces trims to empty, so the link stays grey.
        if (!TextUtils.isEmpty(activity.mobileNumber) && !TextUtils.isEmpty(activity.verifyCode))
            activity.protocolLink.setBackgroundResource(R.drawable.tx_btn_blue_style);
        else
            activity.protocolLink.setBackgroundResource(R.drawable.tx_btn_grey_style);
    }

    SmsLoginTextWatcher(OBLSMSLoginActivity activity) {
        this.activity = activity;
    }

    final OBLSMSLoginActivity activity;
}
