/*
 * Verifies and stores a mobile number for a student who has none, then opens the main screen. A
 * click either requests a code through VerifyCodeHelper or posts number and code, with
 * PhoneVerificationCallback taking that answer. enterMainScreen asks the bound service to save the
 * number as the Phone field. Service answers come to receiveResponse: a successful save reloads
 * the person info, and that answer stores the info and the phone before TXMainActivity opens.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import java.util.HashMap;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.parser.PersonInfoParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtil;

/**
 * 没有手机号的学生先验证手机：发验证码、校验、保存手机号，再进入主页。
 */
public class TXPhoneVerificationActivity extends OBLServiceMainActivity implements View.OnClickListener {
	EditText mobileInput;
	EditText verifyCodeInput;
	Button sendCodeButton;
	String mobileNumber;
	final VerifyCodeHelper verifyHelper = new VerifyCodeHelper();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.activity_phone_verification);
		mobileInput = (EditText) findViewById(R.id.mobile_input);
		verifyCodeInput = (EditText) findViewById(R.id.verify_code_input);
		sendCodeButton = (Button) findViewById(R.id.send_code_button);
		sendCodeButton.setOnClickListener(this);
		findViewById(R.id.submit_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The number is read again on every click, so the one saved later is the one from the last
		// click.
		mobileNumber = mobileInput.getText().toString().trim();
		// An empty number stops both buttons; the code field is checked only for the submit
		// button.
		if (TextUtils.isEmpty(mobileNumber)) {
			showToast("手机号不能为空");
		} else if (v.getId() == R.id.send_code_button) {
			verifyHelper.requestVerifyCode(this, mobileNumber, 1);
		} else if (TextUtils.isEmpty(verifyCodeInput.getText().toString().trim())) {
			showToast("请输入验证码");
		} else {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("mobile", mobileNumber);
			params.put("code", verifyCodeInput.getText().toString().trim());
			new RequestSender().execute(ResourceUtil.getUrlString(R.string.tx_sdk_url_verifyCode), params, null, 1,
					new PhoneVerificationCallback(this));
		}
	}

	/** 验证通过：把手机号存到用户资料，再读回资料后进入主页 */
	final void enterMainScreen() {
		PersonInfo info = LoginSessionStore.getPersonInfo();
		// With no stored PersonInfo an empty one is passed; mService is used directly, so the
		// service must already be bound.
		mService.updatePersonInfo(getClass(), mobileNumber, "Phone", info == null ? new PersonInfo() : info);
	}

	@Override
	public void receiveResponse(Intent intent, RequestType type, String id, BusinessResponse response) {
		switch (AddEmailSwitchMap.$SwitchMap$cn$com$open$tx$utils$RequestType[type.ordinal()]) {
		case 1:
			// A successful save is followed by reloading the person info, whose answer is handled
			// in the next case.
			if (response.getStatus()) {
				mService.getPersonInfo(getClass());
			} else {
				showToast(response.getMessage());
			}
			break;
		case 2:
			// The response is cast to PersonInfoParser, so this case must receive only person-info
			// answers.
			LoginSessionStore.savePersonInfo(((PersonInfoParser) response).person);
			OBBarUser user = OBMainApp.getInstance().getCurrentUser();
			// The number from the last click becomes the user's jStuCell and is saved along with
			// the person info.
			user.jStuCell = mobileNumber;
			LoginSessionStore.saveUser(user);
			startActivity(new Intent(this, TXMainActivity.class));
			// finish removes this screen, so going back from the main screen does not return here.
			finish();
			break;
		case 3:
			showToast(response.getMessage());
			if (response.getStatus()) {
				// The countdown starts only when the server reports success; otherwise only its
				// message is shown.
				new VerificationCountDownTimer(this).start();
			}
			break;
		}
	}
}
