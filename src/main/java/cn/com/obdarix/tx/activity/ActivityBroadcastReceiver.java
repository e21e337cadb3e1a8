/*
 * Routes broadcasts delivered to an OBLBaseActivity by action. A close-app action unregisters this
 * receiver and then finishes the activity. A download-finished action installs the APK at the path
 * in the intent, a thread-success action adds download score, and every other action goes to
 * handleMsg.
 */
package cn.com.obdarix.tx.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ActivityBroadcastReceiver extends BroadcastReceiver {

	final OBLBaseActivity activity;

	ActivityBroadcastReceiver(OBLBaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		String action = intent.getAction();

		// Matched by suffix, so any action ending in meos.closeapp closes the page; getAction()
		// must not be null or this line throws.
		if (action.endsWith("meos.closeapp")) {
			// 注销广播
			this.activity.unregisterReceiver(this);
			// 当前页面销毁
			this.activity.finish();
		} else if (action.equals("android.action.version_download")) {
			// 安装下载完成的apk
			String installPath = intent.getStringExtra("installPath");
			this.activity.installApk(installPath);
		}else if (action.equals("cn.com.obdarix.meos.logic.thread.success")) {
			this.activity.addUserDownloadSocre(intent);
		} else {
			this.activity.handleMsg(intent);
		}
	}

}
