/*
 * On the positive button, removes every notification this app has posted, closes the dialog and
 * sends the user to login through startLoginActivity; other buttons are ignored here.
 */
package cn.com.obdarix.tx.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

final class NotificationLoginListener implements
		  DialogInterface.OnClickListener {

	final OBLBaseActivity activity;

	NotificationLoginListener(OBLBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int button) {
		if (button == dialog.BUTTON_POSITIVE) {

			NotificationManager notificationManager = (NotificationManager) activity
					.getSystemService(Context.NOTIFICATION_SERVICE);
			notificationManager.cancelAll();

			dialog.cancel();

			activity.startLoginActivity();

		}
	}
}
