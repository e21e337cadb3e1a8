/*
 * Timer job that posts a message to the activity's progressHandler on each run, so the list
 * refresh happens on the handler's thread and not on the timer thread.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Message;

import java.util.TimerTask;

final class DownloadRefreshTask extends TimerTask {
	final OBLDownLoadManagerActivity activity;
	DownloadRefreshTask(OBLDownLoadManagerActivity a) {
		this.activity = a;
	}
	@Override
	public final void run() {
		// 每次需要创建一个新的message对象
		Message message = new Message();
		// 1 is the code that DownloadRefreshHandler refreshes on.
		message.what = 1;
		activity.progressHandler.sendMessage(message);
	}
}
