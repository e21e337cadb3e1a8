/*
 * Closes the given dialog and then exits the whole app through the OBMainApp singleton; the stored
 * activity is not used in onClick.
 */
package cn.com.obdarix.tx.activity;

import android.app.Dialog;
import android.view.View;

import cn.com.obdarix.tx.OBMainApp;

final class DialogDismissClickListener2 implements View.OnClickListener {
	final Dialog dialog;
	final TXMainActivity activity;

	DialogDismissClickListener2(TXMainActivity mainActivity,
			Dialog exitDialog) {
		this.activity = mainActivity;
		this.dialog = exitDialog;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
		OBMainApp.getInstance().exitApp();
	}
}
