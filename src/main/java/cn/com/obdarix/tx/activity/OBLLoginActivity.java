/*
 * Logs a user in either with name and password or through QQ; both paths end in the shared login
 * method. That method sends the request through RequestSender, parses the user from the answer's
 * data and hands it to CommonUiUtils.openMainAfterLogin. Only the password path remembers the
 * credentials. For QQ, the handler receives message 1003 with the profile and sends it with
 * qqToken as openid.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.android.volley.VolleyError;
import com.tencent.connect.auth.QQAuth;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.http.RequestCallback;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.parser.OBBarUserParser;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.ResourceUtil;

/**
 * 账号密码登录，以及QQ登录。
 */
public class OBLLoginActivity extends OBLServiceMainActivity implements View.OnClickListener {
	EditText nameInput;
	EditText passwordInput;
	QQAuth qqAuth;
	String qqToken;
	/** 1003: QqUserInfoListener 拿到QQ资料后用 openid 登录 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1003) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("openid", qqToken);
				// msg.obj is sent as text through String.valueOf, so a null profile becomes the
				// string "null".
				params.put("userInfo", String.valueOf(msg.obj));
				login(R.string.tx_sdk_url_qq_login, params, null);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.activity_login);
		nameInput = (EditText) findViewById(R.id.login_name);
		passwordInput = (EditText) findViewById(R.id.login_password);
		findViewById(R.id.login_button).setOnClickListener(this);
		findViewById(R.id.login_qq).setOnClickListener(this);
		findViewById(R.id.login_sms).setOnClickListener(this);
		findViewById(R.id.login_forget).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_button:
			String name = nameInput.getText().toString().trim();
			final String password = passwordInput.getText().toString().trim();
			// Both fields are trimmed first, so input of only spaces counts as empty and no
			// request is sent.
			if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
				showToast("用户名或密码不能为空");
				return;
			}
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("username", name);
			params.put("password", password);
			// The password is passed along so that a successful answer can remember this login;
			// the QQ path passes null instead.
			login(R.string.learningbar_sdk_url_getObsLogin, params, password);
			break;
		case R.id.login_qq:
			qqAuth = QQAuth.createInstance("", getApplicationContext());
			qqAuth.login(this, "all", new QqLoginListener(this));
			break;
		case R.id.login_sms:
			startActivity(new Intent(this, OBLSMSLoginActivity.class));
			break;
		default:
			Intent intent = new Intent(this, OBLReplacePWDActivity.class);
			// Per the reset screen's own description, any params1 other than 6203 opens it for
			// resetting a forgotten password.
			intent.putExtra("params1", 6202);
			intent.putExtra("login", 6201);
			startActivity(intent);
			break;
		}
	}

	void login(int urlId, final HashMap<String, String> params, final String password) {
		// The loading dialog opened here is closed in each of the three callbacks, whatever the
		// outcome.
		showLoadingProgress(this, R.string.loading);
		new RequestSender().execute(ResourceUtil.getUrlString(urlId), params, null, 1, new RequestCallback() {
			@Override
			public void onSuccess(CommonResponse response) {
				cancelLoadingProgress();
				try {
					OBBarUser user = OBBarUserParser.parseBarUser(new JSONObject(response.getData()));
					// For QQ login the params have no username, so LoginName is set to null on
					// that path.
					user.LoginName = params.get("username");
					CommonUiUtils.openMainAfterLogin(user, OBLLoginActivity.this);
					if (password != null) {
						// The name is read again from the input field rather than taken from
						// params.
						LoginSessionStore.saveRememberedLogin(nameInput.getText().toString().trim(), password);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(CommonResponse response) {
				cancelLoadingProgress();
				showToast(response.getMessage());
			}

			@Override
			public void onError(VolleyError error) {
				cancelLoadingProgress();
				showToast(String.valueOf(error));
			}
		});
	}
}
