/*
 * Single click handler for the OBLReplacePWDActivity screen. By view id it sends a verification
 * code, toggles password visibility, submits the form or explains missing SMS codes. It reads the
 * input fields into the activity's mobileNumber, verifyCode and password fields, so later
 * callbacks see the last submitted values. The activity's mode chooses between two flows for both
 * the code request and the submit.
 */
package cn.com.obdarix.tx.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.R;

final class ReplacePwdClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Ids not listed in the switch cause no action.
        switch (view.getId()) {
            case R.id.send_code_button:
                activity.mobileNumber = activity.mobileInput.getText().toString().trim();
                if (activity.mobileNumber != null && activity.mobileNumber.length() != 0) {
                    activity.showLoadingProgress(activity, R.string.ob_loading_tips);
                    // Code type 3 is sent by default and 1 when mode is 6203, the same mode that
                    // later routes submit to onGetReplaceResponse.
                    int obj = 3;
                    if (activity.mode == 6203) {
                        obj = 1;
                    }
                    activity.verifyHelper.requestVerifyCode(activity, activity.mobileNumber,obj);
                } else {
                    activity.showToast("手机号不能为空");
                }
                break;

            case R.id.show_password_box:
                // A checkbox has already toggled when its click arrives, so checked means the
                // password is shown as plain text.
                if (activity.showPasswordBox.isChecked()) {
                	activity.newPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                	activity.newPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

            case R.id.submit_button:
                activity.mobileNumber = activity.mobileInput.getText().toString().trim();
                activity.verifyCode = activity.verifyCodeInput.getText().toString().trim();
                activity.password = activity.newPasswordInput.getText().toString().trim();
                // Checks run in order and only the first failing one shows a toast: mobile number,
                // code, password, then length.
                if (TextUtils.isEmpty(activity.mobileNumber))
                    activity.showToast("请输入手机号码");
                else if (TextUtils.isEmpty(activity.verifyCode))
                    activity.showToast("请输入验证码");
                else if (TextUtils.isEmpty(activity.password))
                    activity.showToast("请输入密码");
                else if (activity.password.length() < 8 || activity.password.length() > 12) {
                    activity.showToast("请设置8-12位密码");
                }else{

                    activity.showLoadingProgress(activity, R.string.ob_loading_tips);
                    // Mode 6203 submits through onGetReplaceResponse; every other mode submits
                    // through onGetResetResponse.
                    if (activity.mode == 6203)
                        activity.onGetReplaceResponse(activity.mobileNumber, activity.verifyCode, activity.password);
                    else
                        activity.onGetResetResponse(activity.mobileNumber, activity.verifyCode, activity.password);
                }
                break;
            case R.id.code_help_link:
                // The dialog body comes from the tx_sms_detail string, and its button is handled
                // by the activity's dialogListener.
                CommonUiUtils.getInstance().showActionDialog(activity, "为什么收不到验证码?", activity.getResources().getString(R.string.tx_sms_detail), "确定", activity.dialogListener);
                break;
        }
    }

    ReplacePwdClickListener2(OBLReplacePWDActivity activity) {
        this.activity = activity;
    }

    final OBLReplacePWDActivity activity;
}
