/*
 * Logs in the seeded student, then starts the main screen and a group board screen with extras
 * built by hand. Each screen's rendered text is checked: the main screen for a course name and the
 * group-circle entry, and the board for its title, a poster and one post.
 */
package cn.com.obdarix.tx.old;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.activity.group.OBLGroupListActivity;
import cn.com.obdarix.tx.activity.main.OBLMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens of the older version, started directly with their extras (nothing in the app starts
 * them), show what the stand-in sends for stu1.
 */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    /**
     * Robolectric's setup() takes the screen through create, start and resume, and then
     * AppScreens.run(3000) is called before the caller reads the screen's text.
     */
    private Activity open(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        AppScreens.run(3000);
        return activity;
    }

    @Test
    public void oldMainScreenShowsMyLessonsAndBoardListShowsItsPosts() {
        // The login comes before either screen is built, so both screens open for the student.
        AppScreens.logInStudent();

        String main = AppScreens.text(open(OBLMainActivity.class, new Intent().putExtra("params1", 0)));
        assertTrue(main, main.contains("大学英语") && main.contains("同学圈"));

        // The extras are typed as shown: params1 is a string id, params2 is an int, and
        // intentstring is the title that the assertion then looks for.
        String board = AppScreens.text(open(OBLGroupListActivity.class, new Intent().putExtra("params1", "11")
                .putExtra("params2", 1).putExtra("intentstring", "大学英语圈")));
        assertTrue(board, board.contains("大学英语圈") && board.contains("张三") && board.contains("大家第一单元的视频看完了吗？"));
    }
}
