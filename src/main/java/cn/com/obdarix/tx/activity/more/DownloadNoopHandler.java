/*
 * Handler for OBLDownLoadManagerActivity that passes every message to the base Handler and does
 * nothing else with it.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Handler;
import android.os.Message;

final class DownloadNoopHandler extends Handler {
	final OBLDownLoadManagerActivity activity;
	DownloadNoopHandler(OBLDownLoadManagerActivity a) {
		this.activity = a;
	}
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
