/*
 * On the positive button, logs the user out. It clears the saved user and login state, asks the
 * push service to reset the device alias, cancels the dialog, drops the in-memory current user and
 * stored login info, and calls exitApp. It then opens the login screen and finishes this activity.
 * Other buttons do nothing.
 */
package cn.com.obdarix.tx.activity;

import android.content.DialogInterface;
import android.content.Intent;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.db2.LoginInfoStore;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.jpush.android.api.JPushInterface;

final class LogoutDialogListener implements DialogInterface.OnClickListener {

	final OBLBaseActivity activity;

	LogoutDialogListener(OBLBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int button) {
		if (button == dialog.BUTTON_POSITIVE) {

			LoginSessionStore.saveUser(null);
			LoginSessionStore.setLoginState(false);

			JPushInterface.setAlias(activity, "", new AliasResultCallback(this));

			dialog.cancel();
			LoginSessionStore.setLoginState(false);
			OBMainApp.currentUser = null;
			LoginInfoStore loginInfoStore = LoginInfoStore.getInstance(activity);
			loginInfoStore.clearLoginInfo();
			((OBMainApp) activity.getApplication()).exitApp();
			activity.startActivity(new Intent(activity,OBLLoginActivity.class));
			activity.finish();
		}
	}
}
