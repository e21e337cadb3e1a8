/*
 * On click, opens TXMoreReciteOrDoWebActivity with the stored parameter under "params1" and the
 * activity's title under "intentstring". The activity's popup is dismissed only after
 * startActivity returns.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.activity.more.TXMoreReciteOrDoWebActivity;

final class OpenWebPageClickListener implements View.OnClickListener {

	final TxEngBDoActivity activity;
	final String webParam;

	OpenWebPageClickListener(TxEngBDoActivity activity, String webParam) {
		this.activity = activity;
		this.webParam = webParam;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent();
		Bundle mbund = new Bundle();
		mbund.putString("params1", this.webParam);
		mbund.putString("intentstring", activity.title_text);
		intent.putExtras(mbund);
		intent.setClass(activity, TXMoreReciteOrDoWebActivity.class);
		activity.startActivity(intent);
		activity.popupWindow.dismiss();
	}
}
