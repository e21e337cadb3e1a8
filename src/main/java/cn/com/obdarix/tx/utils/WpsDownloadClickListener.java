/*
 * Starts a package download when the chooser's help link is tapped. It starts
 * OBVersionDownloadService with a fixed address as both the data and the "filePath" extra, plus a
 * status text and an icon resource id, then closes the chooser dialog.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.versionupdata.OBVersionDownloadService;

final class WpsDownloadClickListener implements View.OnClickListener {
	final Activity activity;
	final AlertDialog dialog;

	WpsDownloadClickListener(Activity activity, AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, OBVersionDownloadService.class);
		intent.putExtra("intentstring", "正在下载wps");
		// The drawable resource id itself, not an image, is sent as "params1".
		intent.putExtra("params1", R.drawable.ic_wps);
		intent.setData(Uri
				.parse("https://kad.www.wps.cn/wps/download/android/kingsoftoffice_2052/moffice_cn00563.apk"));
		intent.putExtra(
				"filePath",
				"https://kad.www.wps.cn/wps/download/android/kingsoftoffice_2052/moffice_cn00563.apk");
		activity.startService(intent);
		dialog.dismiss();
	}
}
