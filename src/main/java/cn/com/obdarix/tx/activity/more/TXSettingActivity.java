/*
 * Settings menu screen. onCreate binds the menu items to onClick and hides entries according to
 * the login state, the "intentboolean" extra and the third-party login platform; onClick opens the
 * matching screen, shows the exit dialog or clears caches. Clearing caches empties the image
 * loader's memory and disk caches, and then clearCache empties two preference files, the DBVersion
 * table, the .db files in the external download folder and the queued "db" download tasks.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.db.model.DBVersion;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;

import com.activeandroid.query.Delete;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class TXSettingActivity extends OBLServiceMainActivity implements
		View.OnClickListener {

	TextView accountItem;
	TextView privacyItem;
	TextView changePwdItem;
	TextView guideItem;
	TextView clearCacheItem;
	TextView aboutItem;
	TextView logoutItem;
	boolean showFullMenu = true;

	private void clearCache() {
		getSharedPreferences("downLoadStatu", MODE_WORLD_READABLE).edit()
				.clear().commit();
		getSharedPreferences("downLoadFile", MODE_WORLD_READABLE).edit()
				.clear().commit();

		// Deletes every DBVersion row through ActiveAndroid.
		new Delete().from(DBVersion.class).execute();

		File sdcardDir = new File(Environment.getExternalStorageDirectory()
				.getPath() + "/download");
		// listFiles returns null when the folder is missing or unreadable, and in that case the
		// deletion loop is skipped.
		File[] files = sdcardDir.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				// Only names ending in ".db" are deleted; other downloads stay.
				if (files[i].toString().endsWith(".db")) {
					files[i].delete();
				}
			}
		}

		DownloadManager.getInstance();
		List<DownloadTask> tasks = DownloadManager.getTasks("db");
		for (int i = 0; i < tasks.size(); i++) {
			DownloadManager.getInstance().removeTask(tasks.get(i));
		}
		showToast("清除成功");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tx_setting_account_txt:
			CommonUiUtils.getInstance();
			// Guests get the login dialog and stay on this screen; only logged-in users reach the
			// profile screen.
			if (!CommonUiUtils.isLoggedIn()) {
				CommonUiUtils.getInstance().showLoginRequiredDialog(TXSettingActivity.this);
				return;
			}
			Intent intent = new Intent();
			intent.setClass(TXSettingActivity.this, TXMoreUserInfoActivity.class);
			this.startActivity(intent);
			break;

		case R.id.tx_setting_changepwd_txt:
			startActivity(new Intent(this, TXMoreChangePwdActivity.class));
			break;

		case R.id.tx_setting_private_txt:
			startActivity(new Intent(this, TXMoreSetPrivateActivity.class));
			break;

		// 用户指南
		case R.id.tx_setting_guide_txt:
			// jProType is compared case-insensitively with two string resources.
			// tx_more_userinfo_learn_txt and any unmatched type both open TXMoreTaskWebActivity
			// with the guide page and its title, while tx_more_userinfo_type_txt opens
			// UserGuideForTeacherActivity. A null current user or a null jProType would throw
			// here.
			if (OBMainApp.getInstance().getCurrentUser().jProType
					.equalsIgnoreCase(getResources().getString(
							R.string.tx_more_userinfo_learn_txt))) {
				Intent intent2 = new Intent(this, TXMoreTaskWebActivity.class);
				intent2.putExtra("params1",
						"http://guide.example/apphtml/view2.html");
				intent2.putExtra("intentstring", "用户指南");
				startActivity(intent2);
			} else  if (OBMainApp.getInstance().getCurrentUser().jProType
					.equalsIgnoreCase(getResources().getString(
							R.string.tx_more_userinfo_type_txt))) {
				Intent intent2 = new Intent(this, UserGuideForTeacherActivity.class);
				startActivity(intent2);
			}else{
				Intent intent2 = new Intent(this, TXMoreTaskWebActivity.class);
				intent2.putExtra("params1",
						"http://guide.example/apphtml/view2.html");
				intent2.putExtra("intentstring", "用户指南");
				startActivity(intent2);
			}
			break;

		case R.id.tx_setting_clearcache_txt:
			// The image loader caches are cleared before clearCache runs, and clearCache's toast
			// then reports success.
			ImageLoader.getInstance().clearMemoryCache();
        	ImageLoader.getInstance().clearDiskCache();
			clearCache();
			break;

		case R.id.tx_setting_about_txt:
			startActivity(new Intent(this, OBLMoreAboutActivity.class));
			break;

		case R.id.tx_setting_logout_txt:
			showExitConfirmDlg();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setClassName(this);
		setTitleBarContentView(R.layout.tx_setting_setting);
		setActionBarTitle("设置");

		accountItem = (TextView) findViewById(R.id.tx_setting_account_txt);
		changePwdItem = (TextView) findViewById(R.id.tx_setting_changepwd_txt);
		privacyItem = (TextView) findViewById(R.id.tx_setting_private_txt);
		guideItem = (TextView) findViewById(R.id.tx_setting_guide_txt);
		aboutItem = (TextView) findViewById(R.id.tx_setting_about_txt);
		logoutItem = (TextView) findViewById(R.id.tx_setting_logout_txt);
		clearCacheItem = (TextView) findViewById(R.id.tx_setting_clearcache_txt);

		accountItem.setOnClickListener(this);
		changePwdItem.setOnClickListener(this);
		privacyItem.setOnClickListener(this);
		guideItem.setOnClickListener(this);
		aboutItem.setOnClickListener(this);
		logoutItem.setOnClickListener(this);
		clearCacheItem.setOnClickListener(this);

		// Defaults to true, so a launch without the extra gets the full menu.
		showFullMenu = getIntent().getBooleanExtra("intentboolean", true);
		
		Log.i("onion", "type" + LoginSessionStore.getThirdPlatform());

		View changepwdline = findViewById(R.id.tx_setting_changepwd_line);
		CommonUiUtils.getInstance();
		// Three cases: a guest loses the logout item and both the account and change-password
		// lines; a logged-in user launched with the extra set to false loses both lines; a
		// full-menu user signed in through "qq" loses only the change-password line.
		if (!CommonUiUtils.isLoggedIn()) {
			logoutItem.setVisibility(View.GONE);
			findViewById(R.id.tx_setting_account_line).setVisibility(View.GONE);
			changepwdline.setVisibility(View.GONE);
		} else {
			if (!showFullMenu) {
				findViewById(R.id.tx_setting_account_line).setVisibility(View.GONE);
				changepwdline.setVisibility(View.GONE);
			} else {
				if ("qq".equals(LoginSessionStore.getThirdPlatform())) {
					changepwdline.setVisibility(View.GONE);
				}
			}
		}
	}
}
