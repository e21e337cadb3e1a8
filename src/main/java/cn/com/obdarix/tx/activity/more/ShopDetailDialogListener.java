package cn.com.obdarix.tx.activity.more;

import android.content.DialogInterface;

final class ShopDetailDialogListener implements DialogInterface.OnClickListener {
	final OBLMoreShopDetailActivity activity;
	ShopDetailDialogListener(OBLMoreShopDetailActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case -1:
			// There is no break here, so after exchange the positive button (-1) falls into the -2
			// case, and both buttons dismiss the dialog.
			activity.exchange();
		case -2:
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
}
