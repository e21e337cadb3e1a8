/*
 * Entry screen for users who are not logged in. Each of its three buttons opens another screen
 * (password login, SMS login or registration), and this screen stays underneath it.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.R;

/**
 * 未登录时的入口页：登录、短信登录、注册。
 */
public class OBLGuiMainAcitivity extends OBLServiceMainActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.activity_gui_main);
		findViewById(R.id.gui_login).setOnClickListener(this);
		findViewById(R.id.gui_sms_login).setOnClickListener(this);
		findViewById(R.id.gui_register).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Any id other than the two login buttons falls to the default and opens registration;
		// only gui_register is wired to reach it.
		switch (v.getId()) {
		case R.id.gui_login:
			intent.setClass(this, OBLLoginActivity.class);
			break;
		case R.id.gui_sms_login:
			intent.setClass(this, OBLSMSLoginActivity.class);
			break;
		default:
			intent.setClass(this, TXRegisterActivity.class);
			break;
		}
		startActivity(intent);
	}
}
