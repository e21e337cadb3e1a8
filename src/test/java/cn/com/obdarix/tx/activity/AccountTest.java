/*
 * Drives the account screens end to end against StubServer. Each test starts from a newly built
 * log-in entry screen and clicks through SMS log-in, registration, password reset, phone
 * verification and settings, then checks toasts, dialogs and the server's own JSON state. The
 * helpers chain: click presses a view, lets AppScreens.run advance the app, and returns
 * AppScreens.next, so each step starts from the screen the previous one returned. The assertions
 * read users back from the server state by name to confirm that the app's writes reached the
 * server.
 */
package cn.com.obdarix.tx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.LoginSessionStore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SMS log-in, register and reset password, phone verification, log out, network help. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Kept so tests can read the SMS codes and user records that the app's requests produced on
	 * the server.
	 */
	private StubServer server;
	private Activity entry;

	@Before
	public void openEntry() {
		// Reset runs before the entry screen is built, so whatever it clears is cleared before the
		// first request of the test.
		server = StubServer.start();
		server.reset();
		entry = Robolectric.buildActivity(OBLGuiMainAcitivity.class).setup().get();
	}

	/**
	 * Presses the view, gives the app 2500 ms through AppScreens.run for the request and any
	 * screen change, then returns AppScreens.next(screen). The assertions treat a null result as
	 * staying on the same screen.
	 */
	private Activity click(Activity screen, int id) throws Exception {
		screen.findViewById(id).performClick();
		AppScreens.run(2500);
		return AppScreens.next(screen);
	}

	private void type(Activity screen, int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Asks for a code on a phone-and-code screen and types in the one the server sent. */
	private void enterCode(Activity screen, String mobile) throws Exception {
		// The code typed in is read back from the server for the same number, so the send click
		// and its wait must come first.
		type(screen, R.id.mobile_input, mobile);
		click(screen, R.id.send_code_button);
		type(screen, R.id.verify_code_input, server.smsCode(mobile));
	}

	/**
	 * Scans the server's users array by username and returns null when none matches. name must not
	 * be null, and each user entry needs a string username.
	 */
	private JsonObject user(String name) {
		for (JsonElement u : server.state().getAsJsonArray("users")) {
			if (name.equals(u.getAsJsonObject().get("username").getAsString())) return u.getAsJsonObject();
		}
		return null;
	}

	private Activity logIn(String name, String password) throws Exception {
		Activity login = click(entry, R.id.gui_login);
		type(login, R.id.login_name, name);
		type(login, R.id.login_password, password);
		return click(login, R.id.login_button);
	}

	@Test
	public void smsCodeLogsInAndWrongCodeShowsTheServersMessage() throws Exception {
		Activity sms = click(entry, R.id.gui_sms_login);
		// Submitting with an empty phone field is stopped on the device: no screen opens and the
		// phone prompt toast appears.
		assertEquals(null, click(sms, R.id.submit_button));
		assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
		enterCode(sms, "13800000001");
		// A wrong code goes to the server, and the toast shows the server's error text.
		type(sms, R.id.verify_code_input, "000000x");
		assertEquals(null, click(sms, R.id.submit_button));
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// The code is read again for the same number, so the one the server holds is the one
		// submitted.
		type(sms, R.id.verify_code_input, server.smsCode("13800000001"));
		assertEquals(TXMainActivity.class, click(sms, R.id.submit_button).getClass());
		assertLoginNameFetchesTheWelcomePicture();
	}

	/** The main screen's delayed LoginNameUploadTask asks for the welcome page by the login name and keeps its pictures. */
	static void assertLoginNameFetchesTheWelcomePicture() {
		// Polls until the first stored image path is non-empty, because the upload task runs after
		// a delay. getImages must return at least one entry.
		AppScreens.runUntil(() -> LoginSessionStore.getImages()[0].length() > 0);
		assertEquals(StubServer.FILES + "/lesson.png", LoginSessionStore.getImages()[0]);
	}

	@Test
	public void registerOpensUserCenterThenMainAndForgottenPasswordIsReset() throws Exception {
		Activity register = click(entry, R.id.gui_register);
		type(register, R.id.register_name, "stu9");
		type(register, R.id.register_password, "pass9");
		EditText password = (EditText) register.findViewById(R.id.register_password);
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		// Showing the password swaps the transformation method away from
		// PasswordTransformationMethod, which the checks before and after confirm.
		register.findViewById(R.id.register_show_password).performClick();
		assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		Activity center = click(register, R.id.register_button);
		assertEquals(UserCenterActivity.class, center.getClass());
		assertEquals(TXMainActivity.class, click(center, R.id.center_finish).getClass());

		Activity login = click(entry, R.id.gui_login);
		Activity reset = click(login, R.id.login_forget);
		enterCode(reset, "13800000001");
		type(reset, R.id.new_password_input, "newpass12");
		click(reset, R.id.submit_button);
		assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
		assertTrue(reset.isFinishing());
		// In the seed data, 13800000001 is stu1's number, so the new password is checked on that
		// user's record.
		assertEquals("newpass12", user("stu1").get("password").getAsString());
	}

	@Test
	public void studentWithoutPhoneVerifiesItAndReachesMainScreen() throws Exception {
		Activity main = logIn("stu2", "pass2");
		// stu2 has no phone, so the screen that log-in opened forwards on to phone verification.
		Activity verify = AppScreens.next(main);
		assertEquals(TXPhoneVerificationActivity.class, verify.getClass());
		// Three digits fail the format check: the toast appears and send_code_button stays
		// enabled, so no code was requested.
		enterCode(verify, "139");
		assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
		assertTrue(verify.findViewById(R.id.send_code_button).isEnabled());
		enterCode(verify, "13800000009");
		assertFalse(verify.findViewById(R.id.send_code_button).isEnabled());
		assertEquals(TXMainActivity.class, click(verify, R.id.submit_button).getClass());
		assertEquals("13800000009", user("stu2").get("mobile").getAsString());
	}

	@Test
	public void settingsExitLogsOutAndExpiredTokenAsksToLogInAgain() throws Exception {
		Activity main = logIn("stu1", "pass1");
		// Resetting the server after log-in makes the next tab request come back as an expired
		// session, which the dialog check relies on.
		server.reset();
		main.findViewById(R.id.tab_2).performClick();
		AppScreens.run(2500);
		Dialog expired = ShadowDialog.getLatestDialog();
		assertEquals("登录过期，请重新登录", ((TextView) expired.findViewById(R.id.message)).getText().toString());
		AppScreens.tap("确定");
		assertEquals(OBLLoginActivity.class, AppScreens.next(main).getClass());

		main = logIn("stu1", "pass1");
		main.findViewById(R.id.tab_4).performClick();
		Activity settings = click(main, R.id.settingText);
		settings.findViewById(R.id.tx_setting_logout_txt).performClick();
		// Cancelling must leave the session in place. Only the second, confirmed attempt clears
		// it.
		AppScreens.tap("取消");
		assertTrue(LoginSessionStore.isLoggedIn());
		settings.findViewById(R.id.tx_setting_logout_txt).performClick();
		AppScreens.tap("确定");
		assertEquals(OBLLoginActivity.class, AppScreens.next(settings).getClass());
		assertEquals(false, LoginSessionStore.isLoggedIn());
	}

	@Test
	public void failedRequestOffersNetworkHelp() throws Exception {
		Activity main = logIn("stu1", "pass1");
		main.findViewById(R.id.tab_4).performClick();
		Activity settings = click(main, R.id.settingText);
		// With the server stopped, the about screen's request fails and raises the dialog whose
		// neutral button opens network help.
		server.stop();
		Activity about = click(settings, R.id.tx_setting_about_txt);
		ShadowDialog.getLatestDialog().findViewById(R.id.neutralButton).performClick();
		assertEquals(OBLNetworkAbortDetails.class, AppScreens.next(about).getClass());
	}
}
