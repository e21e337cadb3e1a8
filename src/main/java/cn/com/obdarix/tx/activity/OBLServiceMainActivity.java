package cn.com.obdarix.tx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.ErrorBean;
import cn.com.obdarix.tx.bean.message.VersionInfo;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * A screen bound to BindDataService. Once bound (ServiceMainConnection) initLoadData runs; the
 * answers of its requests come back in receiveResponse, or in handlerRequestFailed when no answer
 * came (or Code "800", after which the user must log in again).
 */
public class OBLServiceMainActivity extends OBLBaseActivity {
	/**
	 * Requests are not repeated within this time (needServiceRequest).
	 */
	private static final long REQUEST_INTERVAL = 5 * 60 * 1000;
	/**
	 * The live screens, newest last, to find the one a request named by its class.
	 */
	private static final ArrayList<OBLServiceMainActivity> screens = new ArrayList<OBLServiceMainActivity>();

	public BindDataService mService;
	public boolean mBound;
	private ServiceMainConnection connection;
	/**
	 * Paging state: a reload replaces the list, curRequestIndex is the page asked for and totalNum
	 * the server's total.
	 */
	public boolean isReload;
	public int totalNum;
	public int curRequestIndex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screens.add(this);
		connection = new ServiceMainConnection(this);
		bindService(new Intent(this, BindDataService.class), connection, Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		screens.remove(this);
		if (mBound) {
			unbindService(connection);
			mBound = false;
		}
		super.onDestroy();
	}

	final void doInit() {
		initLoadData();
	}

	/**
	 * Runs once the service is bound; screens send their first requests here.
	 */
	public void initLoadData() {
	}

	/**
	 * The parsed answer of a request this screen sent; the response is of the class the request
	 * named. Business failures come here too (getStatus() false, getMessage()).
	 */
	public void receiveResponse(Intent intent, RequestType requestType, String url, BusinessResponse response) {
	}

	/**
	 * No answer came (network error, empty body, unreadable text; response may be null): the
	 * network dialog; or Code "800": its message.
	 */
	protected void handlerRequestFailed(RequestType requestType, BusinessResponse response) {
		cancelLoadingProgress();
		if (response == null || response.getCode().length() == 0) {
			showNetworkDialog();
			return;
		}
		showToast(response.getMessage() != null && response.getMessage().length() > 0
				? response.getMessage() : "网络请求失败，请稍后重试");
	}

	/**
	 * Offers the update when the server's version number is above the installed versionCode.
	 */
	public void handVersionUpdate(VersionInfo versionInfo, RequestType requestType) {
		if (OBMainApp.packageInfo == null)
			OBMainApp.getInstance().loadPackageInfo();
		if (OBMainApp.packageInfo != null && versionInfo.jVersionId > OBMainApp.packageInfo.versionCode) {
			showVersionUpdateDialog(versionInfo);
		}
	}

	/**
	 * After a login (CommonUiUtils.onLoginSuccess) or on start with a saved login: loads the user.
	 */
	public void loadFront() {
		OBMainApp.getInstance().initCurrentUser();
	}

	/**
	 * Called on the main thread by the service's request tasks. Code "800" (登录过期) posts
	 * ErrorBean(800) on EventBus, clears the login and starts the login screen.
	 */
	public static void deliverResponse(Class<? extends Context> view, RequestType requestType, String url,
			BusinessResponse response) {
		OBLServiceMainActivity screen = null;
		for (int i = screens.size() - 1; i >= 0 && screen == null; i--) {
			if (screens.get(i).getClass() == view)
				screen = screens.get(i);
		}
		if (screen == null)
			return;
		if (response != null && "800".equals(response.getCode())) {
			EventBus.getDefault().post(new ErrorBean(800, "登录过期，请重新登录"));
			CommonUiUtils.clearUserSession();
			screen.handlerRequestFailed(requestType, response);
			screen.startLoginActivity();
			screen.finish();
		} else if (response == null || response.getCode().length() == 0) {
			screen.handlerRequestFailed(requestType, response);
		} else {
			Intent intent = new Intent(screen, view);
			intent.putExtra("requestType", requestType.toString());
			screen.receiveResponse(intent, requestType, url, response);
		}
	}

	public final boolean isReload() {
		return isReload;
	}

	public final void setReload(boolean reload) {
		isReload = reload;
	}

	public final void setReLoading(boolean reload) {
		isReload = reload;
	}

	public final int getTotalNum() {
		return totalNum;
	}

	public final int getCurRequestIndex() {
		return curRequestIndex;
	}

	public final void setCurRequestIndex(int index) {
		curRequestIndex = index;
	}

	/**
	 * True when the request saved under key was never made, was cleared, or is older than
	 * REQUEST_INTERVAL.
	 */
	public final boolean needServiceRequest(String key) {
		long time = mPreferences.getLong(key);
		return time == 0 || System.currentTimeMillis() - time > REQUEST_INTERVAL;
	}

	public final void setServiceRequestTime(String key) {
		mPreferences.setLong(key, System.currentTimeMillis());
	}

	public final void clearServiceRequestTime(String key) {
		mPreferences.setLong(key, 0);
	}
}
