/*
 * Closes the OBLDownLoadManagerActivity it was built with when the view is tapped.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

final class DownloadFinishClickListener implements View.OnClickListener {
	final OBLDownLoadManagerActivity activity;
	DownloadFinishClickListener(OBLDownLoadManagerActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
