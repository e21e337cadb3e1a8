/*
 * Click handler for OBLSMSLoginActivity that, by view id, sends a login verification code, shows
 * the help dialog for missing codes, or submits the mobile number and code for login. Entered text
 * is trimmed and stored in the activity's fields before use.
 */
package cn.com.obdarix.tx.activity;

import android.text.TextUtils;
import android.view.View;

import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.R;

final class SmsLoginClickListener implements android.view.View.OnClickListener {
	
    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
	        // Ids other than the three cases do nothing; placing default first does not change
	        // which case matches.
	        default:
	            break;
	            
            case R.id.send_code_button:
                activity.mobileNumber = activity.mobileInput.getText().toString().trim();
                if (activity.mobileNumber != null && activity.mobileNumber.length() != 0) {
                    activity.showLoadingProgress(activity, R.string.ob_loading_tips);
                    // This screen always requests code type 2, while the replace-password screen
                    // uses 1 or 3.
                    activity.verifyHelper.requestVerifyCode(activity, activity.mobileNumber, 2);
                } else {
                    activity.showToast("手机号不能为空");
                }
                break;
                
            case R.id.code_help_link:
                CommonUiUtils.getInstance().showActionDialog(activity, "为什么收不到验证码?", activity.getResources().getString(R.string.tx_sms_detail), "确定", activity.dialogListener);
                break;

            case R.id.submit_button:
                activity.mobileNumber = activity.mobileInput.getText().toString().trim();
                activity.verifyCode = activity.verifyCodeInput.getText().toString().trim();
                // Only the first empty field is reported. When both are present, the activity's
                // onGetResponse sends them, and no loading indicator is shown here first.
                if (TextUtils.isEmpty(activity.mobileNumber))
                    activity.showToast("请输入手机号码");
                else if (TextUtils.isEmpty(activity.verifyCode))
                    activity.showToast("请输入验证码");
                else
                    activity.onGetResponse(activity.mobileNumber, activity.verifyCode);
                break;
        }
    }

    SmsLoginClickListener(OBLSMSLoginActivity activity) {
        this.activity = activity;
    }

    final OBLSMSLoginActivity activity;
}
