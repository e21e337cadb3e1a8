/*
 * Does the same as DownloadRefreshTask: each timer run sends a new what == 1 message to
 * progressHandler, so the refresh runs on the handler's thread.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Message;

import java.util.TimerTask;

final class DownloadRefreshTimerTask extends TimerTask {
	final OBLDownLoadManagerActivity activity;
	DownloadRefreshTimerTask(OBLDownLoadManagerActivity a) {
		this.activity = a;
	}
	@Override
	public final void run() {
		// 每次需要创建一个新的message对象
		Message message = new Message();
		message.what = 1;
		activity.progressHandler.sendMessage(message);
	}
}
