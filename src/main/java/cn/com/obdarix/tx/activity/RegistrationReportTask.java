package cn.com.obdarix.tx.activity;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.RequestType;
import cn.jpush.android.api.JPushInterface;

import java.util.HashMap;

/**
 * Reports this device's JPush registration id for the current user to the notice service.
 */
final class RegistrationReportTask implements Runnable {
	final TXMainActivity activity;

	RegistrationReportTask(TXMainActivity paramTXMainActivity) {
		this.activity = paramTXMainActivity;
	}

	@Override
	public final void run() {
		// Skips silently until the service is bound and a user is logged in.
		if ((this.activity.mService == null)
				|| (OBMainApp.getInstance().getCurrentUser() == null)) {
			return;
		}
		BindDataService localBindDataService = this.activity.mService;
		String str = JPushInterface.getRegistrationID(this.activity);
		HashMap<String, String> localHashMap = new HashMap<String, String>();
		localHashMap.put("userId", OBMainApp.getInstance()
				.getCurrentUser().jPlatformId);
		localHashMap.put("registraionId", str);
		localHashMap.put("type", "1");
		localBindDataService.sendRequestWithUrl(TXMainActivity.class,
				RequestType.UpLoadRei, AppConfig.baseUrl
						+ "classmate/notice/reportRegistration.json", localHashMap, 2);
	}
}
