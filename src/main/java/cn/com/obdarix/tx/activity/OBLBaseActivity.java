package cn.com.obdarix.tx.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.message.VersionInfo;
import cn.com.obdarix.tx.utils.AppPreferences;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.views.ActionBarView;

import java.io.File;

/**
 * Base of every screen: the title bar (ActionBarView) above the content, the loading dialog,
 * toasts, the tourist checks, the version-update dialog and the app broadcasts
 * (ActivityBroadcastReceiver).
 */
public class OBLBaseActivity extends FragmentActivity {
	public ActionBarView mActionBar;
	public AppPreferences mPreferences;
	/**
	 * Set by VersionUpdateListener when the download starts; mApkUrl by showVersionUpdateDialog.
	 */
	public Intent updateIntent;
	public String mApkUrl;
	/**
	 * The screen's name for page statistics; subclasses set it, some before super.onCreate.
	 */
	protected String className;
	private ActivityBroadcastReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mPreferences = AppPreferences.getInstance(this);
		mActionBar = new ActionBarView(this);
		OBMainApp.getInstance().addActivity(this);
		receiver = new ActivityBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("cn.com.obdarix.meos.closeapp");
		filter.addAction("android.action.version_download");
		filter.addAction("cn.com.obdarix.meos.logic.thread.success");
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OBMainApp.getInstance().removeActivity(this);
		// The receiver unregisters itself when it closes the screen on meos.closeapp.
		try {
			unregisterReceiver(receiver);
		} catch (IllegalArgumentException e) {
		}
	}

	public final void setClassName(Activity activity) {
		className = activity.getClass().getSimpleName();
	}

	/**
	 * Shows the title bar above the layout; views of the layout are then found with findViewById.
	 */
	public void setTitleBarContentView(int layoutId) {
		setTitleBarContentView(LayoutInflater.from(this).inflate(layoutId, null));
	}

	public void setTitleBarContentView(View contentView) {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(mActionBar.getRoot(), new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		root.addView(contentView, new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	public void setActionBarTitle(String title) {
		mActionBar.setTitle(title);
	}

	public void setActionBarTitle(int titleId) {
		setActionBarTitle(getString(titleId));
	}

	/**
	 * A menu icon with a right margin; its clicks come to onSelectMenuItemClick with the view's id.
	 */
	public final void addPadActionMenuItem(int id, int drawableId) {
		mActionBar.addImageItem(id, ResourceUtils.getDrawableRes(this, drawableId));
	}

	public final void addActionMenuItem(int id, int drawableId) {
		mActionBar.addImageItemFirst(id, ResourceUtils.getDrawableRes(this, drawableId));
	}

	public final void removeActionMenuItem() {
		mActionBar.clearMenu();
	}

	public final void setHideActionBar(boolean hide) {
		mActionBar.setRootVisible(hide);
	}

	/**
	 * Called by ActionBarView for a click on a menu item.
	 */
	public void onSelectMenuItemClick(View view) {
	}

	/**
	 * Called by ActionBarView for a click on the home (back) area: closes the screen.
	 */
	public void handHomeLayoutClick() {
		finish();
	}

	public void showLoadingProgress(Context context, int messageId) {
		showLoadingProgress(context, getString(messageId));
	}

	/**
	 * The shared dialog is made anew for this screen; one left from another screen is dropped.
	 */
	public void showLoadingProgress(Context context, String message) {
		CommonUiUtils.getInstance().releaseLoadingDialog();
		CommonUiUtils.getInstance().showLoadingDialog(context, message);
	}

	public void cancelLoadingProgress() {
		CommonUiUtils.getInstance().dismissLoadingDialog();
	}

	public void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void showToast(int messageId) {
		showToast(getString(messageId));
	}

	/**
	 * Downloads cost mobile data off Wi-Fi (network type 1), so the user is told.
	 */
	public final void checkWifiState() {
		if (CommonUiUtils.getNetworkType(this) != 1) {
			showToast("当前不是WiFi网络，下载将消耗手机流量");
		}
	}

	public final OBBarUser getUserInfo() {
		return OBMainApp.getInstance().getCurrentUser();
	}

	/**
	 * A guest (游客) entered without an account.
	 */
	public final boolean isTourist() {
		return !CommonUiUtils.isLoggedIn();
	}

	public final void touristWarning() {
		CommonUiUtils.getInstance().showLoginRequiredDialog(this);
	}

	public final void startLoginActivity() {
		Intent intent = new Intent();
		intent.setClassName(this, "cn.com.obdarix.tx.activity.OBLLoginActivity");
		startActivity(intent);
	}

	/**
	 * 立即下载 starts OBVersionDownloadService with mApkUrl, 下次再说 remembers when it was asked
	 * (VersionUpdateListener).
	 */
	public final void showVersionUpdateDialog(VersionInfo versionInfo) {
		mApkUrl = versionInfo.jUpdateUrl;
		CommonUiUtils.getInstance().showDialogWithTitleAndButtons(this, "版本更新", versionInfo.jVerDes,
				"下次再说", "立即下载", new VersionUpdateListener(this));
	}

	/** 请求没有回答：断网详情 打开 OBLNetworkAbortDetails (NetworkSettingsListener) */
	public final void showNetworkDialog() {
		CommonUiUtils.getInstance().showConfirmAndCancelDialog(this, "当前网络连接不可用！", new NetworkSettingsListener(this));
	}

	/** 退出登录确认：确定后 LogoutDialogListener 清除登录信息并回到登录页 */
	public final void showExitConfirmDlg() {
		CommonUiUtils.getInstance().showDialogWithTitleAndButtons(this, "退出登录", "确定要退出当前账号吗？",
				"取消", "确定", new LogoutDialogListener(this));
	}

	/**
	 * The downloaded apk (broadcast android.action.version_download) is handed to the installer.
	 */
	public final void installApk(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	/**
	 * Hook for the broadcast cn.com.obdarix.meos.logic.thread.success.
	 */
	public void addUserDownloadSocre(Intent intent) {
	}

	/**
	 * Hook for the other broadcasts ActivityBroadcastReceiver gets.
	 */
	public void handleMsg(Intent intent) {
	}
}
