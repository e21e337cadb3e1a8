/*
 * Cancel button handler that sends the empty message code 2997 to the Handler passed into
 * AreaPicker.setupPicker.
 */
package cn.com.obdarix.tx.views.wheelview;

import android.os.Handler;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final Handler handler;

	CancelClickListener(Handler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(View v) {
		this.handler.sendEmptyMessage(2997);
	}
}
