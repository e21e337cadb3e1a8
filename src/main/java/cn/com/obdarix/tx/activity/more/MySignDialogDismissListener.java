/*
 * Closes the dialog stored in the clicked view's tag, then reloads the user's info; the tag must
 * hold a Dialog or the cast fails.
 */
package cn.com.obdarix.tx.activity.more;

import android.app.Dialog;
import android.view.View;

final class MySignDialogDismissListener implements View.OnClickListener {
	final MySignActivity activity;
	MySignDialogDismissListener(MySignActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		((Dialog) v.getTag()).dismiss();
		activity.getUserInfo();
	}
}
