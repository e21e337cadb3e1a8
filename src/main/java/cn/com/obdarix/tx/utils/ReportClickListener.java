/*
 * Handles the two buttons of the report popup. The dialog_popmessage_ltxt_title2 view just closes
 * it. The dialog_popmessage_ltxt_title view closes it, sends a report of objectId with reportType
 * for the current user, and shows a thank-you toast.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.http.RequestSender;

import java.util.HashMap;

final class ReportClickListener implements View.OnClickListener {

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_popmessage_ltxt_title2:
			// popup.popup is read at click time, after ReportPopup has stored the DialogPopup;
			// clicks on other ids do nothing.
			popup.popup.dismiss();
			break;
		case R.id.dialog_popmessage_ltxt_title:
			popup.popup.dismiss();
			RequestSender requestSender = new RequestSender();
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
			params.put("objectId", objectId);
			params.put("type", reportType + "");
			
			requestSender.send("classmate/speakmain/bbsReport.json", params, null, 1,
					new ReportCallback(this));
			// The toast appears at once, before the request returns, whatever the outcome.
			Toast.makeText(activity, "感谢您的举报，我们会及时处理", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	final ReportPopup popup;
	final String objectId;
	final int reportType;
	final Activity activity;

	ReportClickListener(ReportPopup reportPopup, String id, int type, Activity actvit) {
		popup = reportPopup;
		objectId = id;
		reportType = type;
		activity = actvit;
	}
}
