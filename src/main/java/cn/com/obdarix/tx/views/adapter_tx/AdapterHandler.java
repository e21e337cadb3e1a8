/*
 * Handler that DownloadListAdapter gives to download tasks; received messages get only the base
 * Handler's handling, which does nothing.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.os.Handler;
import android.os.Message;

final class AdapterHandler extends Handler {

	final DownloadListAdapter adapter;

	AdapterHandler(DownloadListAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
}
