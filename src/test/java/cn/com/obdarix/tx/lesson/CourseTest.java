package cn.com.obdarix.tx.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXMainActivity;
import cn.com.obdarix.tx.activity.lesson.MyLessonListActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonDetialActivity;
import cn.com.obdarix.tx.activity.lesson.selectLesson.TXSelectLessonActivity;
import cn.com.obdarix.tx.activity.lesson.selectLesson.TXSelectLessonSearchActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonShowMoodleActivity;
import cn.com.obdarix.tx.activity.lesson.moodleLesson.TXMoodleLessonDetailActivity;
import cn.com.obdarix.tx.activity.lesson.publicLesson.TXPublicLessonDetailActivity;
import cn.com.obdarix.tx.activity.lesson.selectLesson.TXSelectLessonPublicDetailActivity;
import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.activity.lesson.engilshb.OBLEnglishBIndexActivity;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.utils.LoginSessionStore;

import java.util.ArrayList;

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
        user.jStuCell = "13800000001";
        LoginSessionStore.saveUser(user);
        LoginSessionStore.setLoginState(true);
        main = Robolectric.buildActivity(TXMainActivity.class).setup().get();
        AppScreens.run(3000);
        AppScreens.show(main);
    }

    @Test
    public void homeShowsMyCoursesImportantItemsAndClassNewsAndOpensEachByType() throws Exception {
        String home = AppScreens.text(main);
        assertTrue(home, home.contains("[大学英语] [英语B题库]") && home.contains("第一次形考作业将截止") && home.contains("本周六线下面授"));
        ViewGroup lessons = (ViewGroup) main.findViewById(R.id.lessonLists);
        lessons.getChildAt(1).performClick();
        assertEquals(OBLEnglishBIndexActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        lessons.getChildAt(0).performClick();
        Activity lesson = AppScreens.next(main);
        assertEquals(TXLessonDetialActivity.class, lesson.getClass());
        assertTrue(AppScreens.text(lesson).contains("[第一单元] [第二单元]"));
    }

    @Test
    public void myCourseListRemovesTheMarkedCourse() throws Exception {
        main.findViewById(R.id.moreButton).performClick();
        Activity list = AppScreens.next(main);
        ListView rows = (ListView) list.findViewById(R.id.lessonListView);
        shadowOf(rows).populateItems();
        assertTrue(AppScreens.text(list).contains("[大学英语]"));
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        list.findViewById(R.id.deleteButton).performClick();
        AppScreens.run(2000);
        shadowOf(rows).populateItems();
        assertFalse(AppScreens.text(list).contains("[大学英语]"));
        list = Robolectric.buildActivity(MyLessonListActivity.class).setup().get();
        AppScreens.run(2000);
        assertEquals(1, ((ListView) list.findViewById(R.id.lessonListView)).getCount());
    }

    @Test
    public void choosingAMajorCourseAddsItAndSearchFindsByKeywordAndHotTag() throws Exception {
        main.findViewById(R.id.moreButton).performClick();
        Activity list = AppScreens.next(main);
        list.findViewById(R.id.editButton).performClick();
        Activity select = AppScreens.next(list);
        ListView rows = (ListView) select.findViewById(R.id.lv_person_workout);
        shadowOf(rows).populateItems();
        assertTrue(AppScreens.text(select).contains("[计算机应用基础]"));
        rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.course_select).performClick();
        select.onKeyDown(4, null);
        AppScreens.run(2000);
        assertTrue(select.isFinishing());
        list = Robolectric.buildActivity(MyLessonListActivity.class).setup().get();
        AppScreens.run(2000);
        assertEquals(3, ((ListView) list.findViewById(R.id.lessonListView)).getCount());

        Activity search = Robolectric.buildActivity(TXSelectLessonSearchActivity.class).setup().get();
        AppScreens.run(2000);
        ((EditText) search.findViewById(R.id.search_et)).setText("英语");
        search.findViewById(R.id.search_btn).performClick();
        AppScreens.run(2000);
        String found = AppScreens.text(search);
        assertTrue(found, found.contains("[大学英语]") && found.contains("[英语B题库]"));
        GridView tags = (GridView) search.findViewById(R.id.hot_words);
        tags.performItemClick(null, 2, 0);
        AppScreens.run(2000);
        assertTrue(AppScreens.text(search).contains("[学位英语]"));
        assertEquals(1, ((ListView) search.findViewById(R.id.search_history)).getCount());
    }

    /** The view that takes clicks for the given text, or null. */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) view = (View) view.getParent();
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void courseFromTheChoiceListEnrolsAndOpensItsVideoFromTheServer() throws Exception {
        Activity select = Robolectric.buildActivity(TXSelectLessonActivity.class).setup().get();
        AppScreens.run(2000);
        ListView rows = (ListView) select.findViewById(R.id.lv_person_workout);
        shadowOf(rows).populateItems();
        rows.performItemClick(rows.getChildAt(rows.getHeaderViewsCount()), rows.getHeaderViewsCount(), 0);
        Activity course = AppScreens.next(select);
        assertTrue(AppScreens.text(course).contains("[计算机应用基础]"));
        course.findViewById(R.id.ok_btn).performClick();
        AppScreens.run(2000);
        Activity list = Robolectric.buildActivity(MyLessonListActivity.class).setup().get();
        AppScreens.run(2000);
        assertEquals(3, ((ListView) list.findViewById(R.id.lessonListView)).getCount());
        withText(course.getWindow().getDecorView(), "Windows 操作").performClick();
        AppScreens.run(2000);
        Intent play = shadowOf(course).getNextStartedActivity();
        assertEquals(OBLMediaPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(StubServer.FILES + "/video.mp4", play.getStringExtra("videopath"));
    }

    @Test
    public void publicAndMoodleCourseScreensOpenWithTheirExtras() throws Exception {
        TXLessonInfo info = new TXLessonInfo();
        info.jLessonID = "101";
        info.jLessonName = "大学英语";
        info.jMoodleCourseId = "m101";
        info.jRedirectUrl = "http://moodle.example/";
        info.img = new ArrayList<String>();
        Class<?>[] screens = {TXPublicLessonDetailActivity.class, TXMoodleLessonDetailActivity.class,
                TXLessonShowMoodleActivity.class, TXSelectLessonPublicDetailActivity.class};
        for (Class<?> type : screens) {
            Intent intent = new Intent().putExtra("lessonInfo", info).putExtra("LessonId", "101");
            Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            AppScreens.run(1500);
            AppScreens.show(screen);
        }
    }
}
