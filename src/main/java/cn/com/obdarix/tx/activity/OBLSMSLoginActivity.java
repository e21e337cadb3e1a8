/*
 * Logs in with a mobile number and an SMS code. Clicks and text changes are handled by companion
 * classes built with this screen. onGetResponse posts the number and code, and
 * SmsLoginResponseListener takes that answer. Answers delivered by the bound service come to
 * receiveResponse.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtil;

/**
 * 手机号 + 短信验证码登录。
 */
public class OBLSMSLoginActivity extends OBLServiceMainActivity {
	String mobileNumber;
	String verifyCode;
	EditText mobileInput;
	EditText verifyCodeInput;
	Button sendCodeButton;
	TextView protocolLink;
	final VerifyCodeHelper verifyHelper = new VerifyCodeHelper();
	final SmsLoginDialogClickListener dialogListener = new SmsLoginDialogClickListener(this);
	final SmsLoginHandler handler = new SmsLoginHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.activity_sms_login);
		mobileInput = (EditText) findViewById(R.id.mobile_input);
		verifyCodeInput = (EditText) findViewById(R.id.verify_code_input);
		sendCodeButton = (Button) findViewById(R.id.send_code_button);
		protocolLink = (TextView) findViewById(R.id.submit_button);
		SmsLoginClickListener listener = new SmsLoginClickListener(this);
		sendCodeButton.setOnClickListener(listener);
		protocolLink.setOnClickListener(listener);
		findViewById(R.id.code_help_link).setOnClickListener(listener);
		SmsLoginTextWatcher watcher = new SmsLoginTextWatcher(this);
		mobileInput.addTextChangedListener(watcher);
		verifyCodeInput.addTextChangedListener(watcher);
	}

	final void onGetResponse(String mobile, String code) {
		// The loading dialog shown here is closed by whoever handles the answer; receiveResponse
		// closes it for service answers.
		showLoadingProgress(this, R.string.loading);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("mobile", mobile);
		params.put("code", code);
		// Unlike the password screen, no type parameter is sent, only mobile and code.
		new RequestSender().execute(ResourceUtil.getUrlString(R.string.tx_sdk_url_verifyCode), params, null, 1,
				new SmsLoginResponseListener(this));
	}

	@Override
	public void receiveResponse(Intent intent, RequestType type, String id, BusinessResponse response) {
		cancelLoadingProgress();
		// deliverResponse passes only responses with a non-empty Code, so response is not null
		// here; other mapped types are ignored after the dialog closes.
		if (VerifyCodeSwitchMap.$SwitchMap$cn$com$open$tx$utils$RequestType[type.ordinal()] == 1) {
			showToast(response.getMessage());
			if (response.getStatus()) {
				// The countdown starts only when the server reports success; otherwise only its
				// message is shown.
				new SmsLoginCountDownTimer(this).start();
			}
		}
	}
}
