/*
 * Handles the network-warning dialog: the positive button opens the system settings screen and the
 * neutral button opens OBLNetworkAbortDetails.
 */
package cn.com.obdarix.tx.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class NetworkSettingsListener implements DialogInterface.OnClickListener {

	final OBLBaseActivity activity;
	
	NetworkSettingsListener(OBLBaseActivity activity) {
		this.activity = activity ;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		if (which == DialogInterface.BUTTON_POSITIVE) {
			// "网络设置"按钮 ，跳转到设置菜单
			Intent intent = new Intent(
					android.provider.Settings.ACTION_SETTINGS);
			activity.startActivity(intent);
		}
		if (which == DialogInterface.BUTTON_NEUTRAL) {
			// "断网详情"按钮，跳转到OBLNetworkAbortDetails
			Intent intent = new Intent(activity, OBLNetworkAbortDetails.class);
			activity.startActivity(intent);
		}

		// Runs for every button, so the dialog closes even when no screen is opened.
		dialog.dismiss();
	}

}
