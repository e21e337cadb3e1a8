/*
 * On the positive button, blanks the stored token for the current user's name, calls exitApp,
 * opens the login screen and cancels the dialog; getUserInfo() must return a user or the token
 * update throws.
 */
package cn.com.obdarix.tx.activity;

import android.content.DialogInterface;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.db2.LoginInfoStore;

final class UserLogoutListener implements DialogInterface.OnClickListener {

	final OBLBaseActivity activity;

	UserLogoutListener(OBLBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int button) {
		if (button == dialog.BUTTON_POSITIVE) {
			LoginInfoStore loginInfoStore = LoginInfoStore.getInstance(this.activity);
			//设置空
			loginInfoStore.updateToken("",this.activity.getUserInfo().jStuName);
			OBMainApp.getInstance().exitApp();
			//启动登陆页面
		   this.activity.startLoginActivity();
			dialog.cancel();
		}
	}
}
