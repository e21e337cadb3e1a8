/*
 * Any click on the view it is attached to clears the main activity's selection through
 * clearSelection.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

final class MainActivityClickListener implements View.OnClickListener {
	final TXMainActivity activity;

	MainActivityClickListener(TXMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.clearSelection();
	}
}
