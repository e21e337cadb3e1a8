/*
 * Click handler that finishes the given activity, whichever view it is attached to.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	final OBLBaseActivity activity;

	FinishClickListener(OBLBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
