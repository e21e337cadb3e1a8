/*
 * Redraws the download list of OBLDownLoadManagerActivity when a message with what == 1 arrives;
 * messages with other codes cause no refresh.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Handler;
import android.os.Message;

final class DownloadRefreshHandler extends Handler {
	final OBLDownLoadManagerActivity activity;
	DownloadRefreshHandler(OBLDownLoadManagerActivity a) {
		this.activity = a;
	}
	@Override
	public final void handleMessage(Message msg) {//更新进度 
		if (msg.what == 1) {
			activity.downloadAdapter.notifyDataSetChanged();
		}
		super.handleMessage(msg);
	}
}
