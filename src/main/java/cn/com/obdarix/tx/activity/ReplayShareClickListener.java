/*
 * The click opens a ReportPopup for the root reply of ReplayActivity, passing its cId as a string
 * and type 2.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;

import cn.com.obdarix.tx.utils.ReportPopup;

final class ReplayShareClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
    	ReportPopup reportPopup = new ReportPopup();
		String topicId = activity.rootReply.getcId() + "";
		reportPopup.showReportPopup(activity, topicId, 2);
    }

    ReplayShareClickListener(ReplayActivity activity) {
        this.activity = activity;
    }

    final ReplayActivity activity;
}
