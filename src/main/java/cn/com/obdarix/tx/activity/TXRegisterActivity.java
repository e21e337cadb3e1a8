/*
 * Registers a user by name and password. onClick sends a Register request through mService with
 * OBBarUserParser as the parser once both inputs are non-empty, and shows a progress indicator
 * until receiveResponse cancels it. receiveResponse then passes the parsed user to
 * CommonUiUtils.onRegisterSuccess or shows the server message. The show-password button returns
 * early and sends nothing.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.parser.OBBarUserParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;

/**
 * 用户名 + 密码注册，成功后进入完善资料页。
 */
public class TXRegisterActivity extends OBLServiceMainActivity implements View.OnClickListener {
	EditText nameInput;
	EditText passwordInput;
	/** 为 false 时下次点击显示密码；PasswordToggleListener 每次切换 */
	boolean registerPending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.activity_register);
		nameInput = (EditText) findViewById(R.id.register_name);
		passwordInput = (EditText) findViewById(R.id.register_password);
		findViewById(R.id.register_show_password).setOnClickListener(this);
		findViewById(R.id.register_button).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.register_show_password) {
			new PasswordToggleListener(this).refresh();
			return;
		}
		// Both values are trimmed, so input of only spaces counts as empty and no request is sent.
		String name = nameInput.getText().toString().trim();
		String password = passwordInput.getText().toString().trim();
		if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
			showToast("用户名或密码不能为空");
			return;
		}
		showLoadingProgress(this, R.string.loading);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", name);
		params.put("password", password);
		mService.sendRequest(getClass(), RequestType.Register, OBBarUserParser.class,
				R.string.learningbar_sdk_url_getObsRegister, params);
	}

	@Override
	public void receiveResponse(Intent intent, RequestType type, String id, BusinessResponse response) {
		cancelLoadingProgress();
		// Only the case numbered 1 in RegisterSwitchMap's table for this request type is handled;
		// any other type just closes the progress.
		if (RegisterSwitchMap.$SwitchMap$cn$com$open$tx$utils$RequestType[type.ordinal()] == 1) {
			OBBarUserParser parser = (OBBarUserParser) response;
			if (parser.user != null) {
				// Name and password are read again from the inputs when the reply arrives, not
				// taken from the request that was sent.
				parser.user.LoginName = nameInput.getText().toString().trim();
				parser.user.password = passwordInput.getText().toString().trim();
				CommonUiUtils.onRegisterSuccess(parser.user, this);
			} else {
				showToast(response.getMessage());
			}
		}
	}
}
