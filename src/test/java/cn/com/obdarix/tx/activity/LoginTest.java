package cn.com.obdarix.tx.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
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

/** A2: log in with account and password from the log-in entry. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Activity login;

    @Before
    public void openLogin() throws Exception {
        StubServer.start().reset();
        Activity entry = Robolectric.buildActivity(OBLGuiMainAcitivity.class).setup().get();
        entry.findViewById(R.id.gui_login).performClick();
        login = AppScreens.next(entry);
    }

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
        main.findViewById(R.id.tab_4).performClick();
        AppScreens.run(3000);
        assertEquals("张三", ((android.widget.TextView) main.findViewById(R.id.nameText)).getText().toString());
        AccountTest.assertLoginNameFetchesTheWelcomePicture();
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndEmptyFieldTheCodesOwn() throws Exception {
        assertEquals(null, logIn("stu1", "nope"));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(null, logIn("", "pass1"));
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast());
    }
}
