/*
 * Checks what the main screen does after a stu1 log-in against StubServer: the text, unread badge,
 * stored profile and pop-up ad it loads. When the server reports a newer version, it follows the
 * update flow from dialog to download service to install intent. Each test resets the server
 * first, so changes to its state stay within that test.
 */
package cn.com.obdarix.tx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.versionupdata.OBVersionDownloadService;
import cn.com.obdarix.tx.views.ActiveDialog;
import cn.com.obdarix.tx.views.OBCustomDiaolog;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's start-up work after log-in, and the app update it offers. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private StubServer server;

	@Before
	public void startServer() {
		server = StubServer.start();
		server.reset();
	}

	/**
	 * Builds the log-in screen directly, submits, and runs the app twice for 3000 ms. The first
	 * run covers log-in and the screen change; the second covers the main screen's start-up
	 * requests.
	 */
	private Activity logIn() throws Exception {
		Activity login = Robolectric.buildActivity(OBLLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_name)).setText("stu1");
		((EditText) login.findViewById(R.id.login_password)).setText("pass1");
		login.findViewById(R.id.login_button).performClick();
		AppScreens.run(3000);
		Activity main = AppScreens.next(login);
		AppScreens.run(3000);
		return main;
	}

	@Test
	public void mainScreenShowsServerDataUnreadBadgeProfileAndPopupAd() throws Exception {
		Activity main = logIn();
		assertTrue(AppScreens.text(main), AppScreens.text(main).contains("本周六线下面授"));
		// The unread count stored under key 1001 in key_notice_count preferences must be 1.
		assertEquals(1, main.getSharedPreferences("key_notice_count", 0).getInt("1001", 0));
		assertEquals("张三", LoginSessionStore.getPersonInfo().jUserName);
		assertEquals(ActiveDialog.class, ShadowDialog.getLatestDialog().getClass());
	}

	@Test
	public void newerVersionIsDownloadedFromTheServerAndInstalled() throws Exception {
		// Raising the server's version field to 2 before log-in is what makes the update dialog
		// appear.
		server.state().getAsJsonObject("version").addProperty("version", "2");
		Activity main = logIn();
		// Presses the positive button on each OBCustomDiaolog shown, which starts the download
		// service.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog instanceof OBCustomDiaolog) dialog.findViewById(R.id.positiveButton).performClick(); // 立即下载
		}
		Intent download = shadowOf(main).getNextStartedService();
		// Other services may start first, so earlier intents are skipped until the one for
		// OBVersionDownloadService.
		while (!download.getComponent().getClassName().equals(OBVersionDownloadService.class.getName())) {
			download = shadowOf(main).getNextStartedService();
		}
		// Runs the service's handler on this thread with the captured intent, so the file is
		// fetched before the install check.
		Robolectric.buildIntentService(OBVersionDownloadService.class, download).handleIntent();
		AppScreens.run(500);
		Intent install = shadowOf(main).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The install intent carries the APK MIME type and points at the downloaded file, which
		// must not be empty.
		assertTrue(new File(install.getData().getPath()).length() > 0);
	}
}
