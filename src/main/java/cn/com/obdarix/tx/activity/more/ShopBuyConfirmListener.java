/*
 * Acts only on the positive button (-1, DialogInterface.BUTTON_POSITIVE), which dismisses the
 * dialog and opens TXMoreTaskWebActivity; this handler ignores every other button.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.DialogInterface;
import android.content.Intent;

final class ShopBuyConfirmListener implements
		DialogInterface.OnClickListener {
	final OBLMoreShopDetailActivity activity;
	ShopBuyConfirmListener(OBLMoreShopDetailActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == -1) {
			dialog.dismiss();
			Intent intent = new Intent(activity, TXMoreTaskWebActivity.class);// 创建意图，用于界面跳转
			activity.startActivity(intent);
		}
	}
}
