/*
 * Sets or resets a password from a mobile number, an SMS code and a new password. Clicks, text
 * changes and the back button go to companion listener classes built with this screen.
 * onGetReplaceResponse and onGetResetResponse both post to the verify-code URL with their own
 * answer listener. Answers of requests sent through the bound service arrive in receiveResponse.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtil;

/**
 * 手机号 + 验证码设置密码："params1" 为 6203 时设置密码并登录，否则重置忘记的密码。
 */
public class OBLReplacePWDActivity extends OBLServiceMainActivity {
	String mobileNumber;
	String verifyCode;
	String password;
	EditText mobileInput;
	EditText verifyCodeInput;
	EditText newPasswordInput;
	CheckBox showPasswordBox;
	Button sendCodeButton;
	TextView protocolLink;
	int mode;
	final VerifyCodeHelper verifyHelper = new VerifyCodeHelper();
	final ReplacePwdDialogClickListener dialogListener = new ReplacePwdDialogClickListener(this);
	final ReplacePwdHandler handler = new ReplacePwdHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.activity_replace_pwd);
		// mode is 0 when the intent carries no params1, which falls under the reset case rather
		// than 6203.
		mode = getIntent().getIntExtra("params1", 0);
		mobileInput = (EditText) findViewById(R.id.mobile_input);
		verifyCodeInput = (EditText) findViewById(R.id.verify_code_input);
		newPasswordInput = (EditText) findViewById(R.id.new_password_input);
		showPasswordBox = (CheckBox) findViewById(R.id.show_password_box);
		sendCodeButton = (Button) findViewById(R.id.send_code_button);
		// The view with id submit_button is held as protocolLink and shares the click listener of
		// the send-code button.
		protocolLink = (TextView) findViewById(R.id.submit_button);
		ReplacePwdClickListener2 listener = new ReplacePwdClickListener2(this);
		sendCodeButton.setOnClickListener(listener);
		showPasswordBox.setOnClickListener(listener);
		protocolLink.setOnClickListener(listener);
		findViewById(R.id.code_help_link).setOnClickListener(listener);
		findViewById(R.id.back_button).setOnClickListener(new ReplacePwdBackListener(this));
		ReplacePwdTextWatcher watcher = new ReplacePwdTextWatcher(this);
		mobileInput.addTextChangedListener(watcher);
		verifyCodeInput.addTextChangedListener(watcher);
		newPasswordInput.addTextChangedListener(watcher);
	}

	final void onGetReplaceResponse(String mobile, String code, String password) {
		// The two requests differ only in the type parameter (1 here, 3 for a reset) and in which
		// listener takes the answer.
		new RequestSender().execute(ResourceUtil.getUrlString(R.string.tx_sdk_url_verifyCode), params(mobile, code, password, 1), null, 1,
				new ReplacePwdResponseListener(this));
	}

	final void onGetResetResponse(String mobile, String code, String password) {
		new RequestSender().execute(ResourceUtil.getUrlString(R.string.tx_sdk_url_verifyCode), params(mobile, code, password, 3), null, 1,
				new ResetPwdResponseListener(this));
	}

	private HashMap<String, String> params(String mobile, String code, String password, int type) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("code", code);
		params.put("password", password);
		params.put("type", String.valueOf(type));
		return params;
	}

	@Override
	public void receiveResponse(Intent intent, RequestType type, String id, BusinessResponse response) {
		// The loading dialog is closed for every request type, not just the one handled below.
		cancelLoadingProgress();
		// deliverResponse calls this only with a response whose Code is non-empty, so response is
		// not null here.
		if (VerifyCodeSwitchMap.$SwitchMap$cn$com$open$tx$utils$RequestType[type.ordinal()] == 1) {
			showToast(response.getMessage());
			if (response.getStatus()) {
				// The countdown starts only when the server reports success; otherwise only its
				// message is shown.
				new ReplacePwdCountDownTimer(this).start();
			}
		}
	}
}
