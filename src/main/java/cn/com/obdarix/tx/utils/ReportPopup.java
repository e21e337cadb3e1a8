/*
 * Shows a report popup, placed at the bottom centre of an activity's window, for one object and
 * report type.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.view.Gravity;

import cn.com.obdarix.tx.views.DialogPopup;

public final class ReportPopup {
	DialogPopup popup;

	/*
	 * 
	 * Report Popup.
	 * 
	 */
	public void showReportPopup(Activity actvit, String id,int type) {
		// The listener is built before popup is assigned, but it only reads popup on click, by
		// which time it is set; each call replaces the previous popup.
		popup = new DialogPopup(actvit,
				new ReportClickListener(this, id,type,actvit));
		popup.setTexts("举报", "取消");
		CommonUiUtils.hideKeyboard(actvit);
		popup.showAtLocation(actvit.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0, 0);
	}
}
