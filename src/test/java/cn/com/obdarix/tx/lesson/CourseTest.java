package cn.com.obdarix.tx.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXMainActivity;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.utils.LoginSessionStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Areas C and D: the student home tab and the course screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    private Activity main;

    @Before
    public void openHome() throws Exception {
        StubServer.start().reset();
        OBBarUser user = new OBBarUser();
        user.jPlatformId = "1001";
        user.jProType = "Student";
        user.token = "tok-1001";
        LoginSessionStore.saveUser(user);
        LoginSessionStore.setLoginState(true);
        main = Robolectric.buildActivity(TXMainActivity.class).setup().get();
        AppScreens.run(3000);
        AppScreens.show(main);
    }

    @Test
    public void homeShowsMyCoursesAndOpensOne() throws Exception {
        ViewGroup lessons = (ViewGroup) main.findViewById(R.id.lessonLists);
        lessons.getChildAt(0).performClick();
        Activity lesson = AppScreens.next(main);
        System.out.println(lesson);
    }
}
