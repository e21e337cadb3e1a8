/*
 * Logs in from the account-and-password screen against StubServer and checks where the app goes,
 * what it keeps in shared preferences and which toasts it shows. Each test starts on a log-in
 * screen reached through the entry screen.
 */
package cn.com.obdarix.tx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Log in with account and password from the log-in entry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Activity login;

    @Before
    public void openLogin() throws Exception {
        StubServer.start().reset();
        Activity entry = Robolectric.buildActivity(OBLGuiMainAcitivity.class).setup().get();
        entry.findViewById(R.id.gui_login).performClick();
        // The log-in screen is the one the entry click started; every test types into it.
        login = AppScreens.next(entry);
    }

    /**
     * Fills both fields, submits and waits 3000 ms of app time. It returns the next started
     * screen, or null when log-in stays put, as the wrong-password test expects.
     */
    private Activity logIn(String name, String password) throws Exception {
        ((EditText) login.findViewById(R.id.login_name)).setText(name);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        AppScreens.run(3000);
        return AppScreens.next(login);
    }

    @Test
    public void seedStudentOpensMainScreenWithHerNameOnMeTab() throws Exception {
        Activity main = logIn("stu1", "pass1");
        assertEquals(TXMainActivity.class, main.getClass());
        // The name is remembered, the password is not kept on the device.
        SharedPreferences kept = main.getSharedPreferences("ONION2015720", 0);
        assertEquals("stu1", kept.getString("remember_name", null));
        assertFalse(kept.contains("remember_pwd"));
        // Switching to the fourth tab loads the profile, whose name comes from the server's seed
        // user.
        main.findViewById(R.id.tab_4).performClick();
        AppScreens.run(3000);
        assertEquals("张三", ((android.widget.TextView) main.findViewById(R.id.nameText)).getText().toString());
        AccountTest.assertLoginNameFetchesTheWelcomePicture();
    }

    @Test
    public void studentWithASchoolCodeGetsTheMoodleAssessmentPageOfHisCourse() throws Exception {
        // This login name is a school code; it comes back as the last path segment of the
        // assessment URL.
        Activity main = logIn("1411001200001", "pass4");
        AppScreens.run(2000);
        ((ViewGroup) main.findViewById(R.id.lessonLists)).getChildAt(0).performClick();
        Activity course = AppScreens.next(main);
        WebView page = (WebView) ((ViewGroup) course.findViewById(R.id.layout_exam)).getChildAt(0);
        // The loaded URL is the assertion message, so a mismatch shows what was loaded. No toast
        // may appear along the way.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().endsWith("/course/view/beijing/m101/1411001200001"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldTheCodesOwn() throws Exception {
        assertEquals(null, logIn("stu1", "nope"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // An empty name is stopped by the app itself, so its toast differs from the server's
        // message above.
        assertEquals(null, logIn("", "pass1"));
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
