/*
 * Handles the app-update dialog. The positive button starts OBVersionDownloadService with the APK
 * URL as both the intent data and the filePath extra, keeps that intent on the activity and closes
 * the dialog. The negative button stores the current time in milliseconds as versionCheckTime.
 */
package cn.com.obdarix.tx.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.com.obdarix.tx.versionupdata.OBVersionDownloadService;

import java.util.Date;

final class VersionUpdateListener implements
		  DialogInterface.OnClickListener {

	final OBLBaseActivity activity;

	VersionUpdateListener(OBLBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Buttons other than positive and negative match no case and do nothing.
		switch (which) {
		// 立即下载
			case DialogInterface.BUTTON_POSITIVE:
	
				this.activity.updateIntent = new Intent(this.activity,
						OBVersionDownloadService.class);
				this.activity.updateIntent.setData(Uri
						.parse(this.activity.mApkUrl));
					
				this.activity.updateIntent.putExtra("filePath", this.activity.mApkUrl);
				this.activity.updateIntent.putExtra("intentstring", "同学app");
				this.activity.startService(this.activity.updateIntent);
				dialog.cancel();
				break;
			// 下次再说
			case DialogInterface.BUTTON_NEGATIVE:
				this.activity.mPreferences.setLong("versionCheckTime", new Date().getTime());
				break;
		}
	}
}
