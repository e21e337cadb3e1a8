/*
 * Reports this device's JPush registration id for the current user to the classmate notice
 * endpoint through the activity's BindDataService, tagged as RequestType.UpLoadRei. It returns
 * without sending when mService or the current user is null.
 */
package cn.com.obdarix.tx.activity;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.RequestType;
import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;

final class RegistrationReportTask implements Runnable {
	final TXMainActivity activity;

	RegistrationReportTask(TXMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if ((this.activity.mService == null)
				|| (OBMainApp.getInstance().getCurrentUser() == null)) {
			return;
		}
		BindDataService service = this.activity.mService;
		// The registration id is read each time run executes.
		String str = JPushInterface.getRegistrationID(this.activity);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", OBMainApp.getInstance()
				.getCurrentUser().jPlatformId);
		params.put("registraionId", str);
		params.put("type", "1");
		service.sendRequestWithUrl(TXMainActivity.class,
				RequestType.UpLoadRei, AppConfig.baseUrl
						+ "classmate/notice/reportRegistration.json", params, 2);
	}
}
