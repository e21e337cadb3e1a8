package cn.com.obdarix.tx.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import cn.com.obdarix.tx.activity.lesson.TXLessonDetailListActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonDirDetailActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonShowMoodleActivity;
import cn.com.obdarix.tx.activity.lesson.TXLessonWordDetailActivity;
import cn.com.obdarix.tx.activity.lesson.moodleLesson.TXMoodleLessonDetailActivity;
import cn.com.obdarix.tx.activity.lesson.publicLesson.TXPublicLessonDetailActivity;
import cn.com.obdarix.tx.activity.lesson.selectLesson.TXSelectLessonPublicDetailActivity;
import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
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
        String shown = "";
        for (Class<?> type : screens) {
            Intent intent = new Intent().putExtra("lessonInfo", info).putExtra("LessonId", "101");
            Activity screen = Robolectric.buildActivity(type.asSubclass(Activity.class), intent).setup().get();
            AppScreens.run(1500);
            shown += AppScreens.text(AppScreens.show(screen));
        }
        assertTrue(shown, shown.contains("[1.1 课文讲解视频]") && shown.contains("[本课程讲授大学英语基础知识。]"));
    }

    @Test
    public void projectVideoReportsLearnTimeAndBreakpointWhenPaused() throws Exception {
        Intent intent = new Intent().putExtra("videoname", "微课设计").putExtra("videopath", StubServer.FILES + "/video.mp4")
                .putExtra("isTeacher", true).putExtra("stepId", "ST1").putExtra("projectCourseId", "PC1").putExtra("resourceId", "32");
        org.robolectric.android.controller.ActivityController<OBLMediaPlayer> player =
                Robolectric.buildActivity(OBLMediaPlayer.class, intent).setup();
        // The platform attaches the controller to the view once the media opens; Robolectric's VideoView opens none.
        java.lang.reflect.Field controller = OBLMediaPlayer.class.getDeclaredField("mediaController");
        controller.setAccessible(true);
        ((android.widget.MediaController) controller.get(player.get()))
                .setMediaPlayer((android.widget.VideoView) player.get().findViewById(R.id.video_view));
        AppScreens.run(5000);
        player.pause();
        AppScreens.run(2000);
        com.google.gson.JsonObject me = StubServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(me.toString(), me.getAsJsonObject("learnTime").has("ST1"));
        assertTrue(me.getAsJsonArray("read").toString().contains("\"32\""));
    }

    @Test
    public void courseResourcesOpenTheirReaderWithTheServersContent() throws Exception {
        ((ViewGroup) main.findViewById(R.id.lessonLists)).getChildAt(0).performClick();
        Activity course = AppScreens.next(main);
        withText(course.getWindow().getDecorView(), "1.4 学习指南").performClick();
        Activity text = AppScreens.next(course);
        assertTrue(shadowOf((WebView) text.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("先看视频，再做练习。"));
        withText(course.getWindow().getDecorView(), "1.3 讲义").performClick();
        assertEquals(TXLessonWordDetailActivity.class, AppScreens.next(course).getClass());
        withText(course.getWindow().getDecorView(), "2.1 拓展阅读").performClick();
        AppScreens.run(2000);
        assertEquals("http://web.example/reading.html", shadowOf(course).getNextStartedActivity().getStringExtra("params1"));
    }

    @Test
    public void courseFolderListsItsFilesAndOpensVideoAndSlides() throws Exception {
        ResPEInfo dir = new ResPEInfo();
        dir.jResId = 1;
        dir.jResName = "第一单元";
        dir.jResType = "dir";
        Intent intent = new Intent().putExtra("resContent", dir).putExtra("CourseId", "101").putExtra("mCourseName", "大学英语");
        Activity folder = AppScreens.show(Robolectric.buildActivity(TXLessonDirDetailActivity.class, intent).setup().get());
        AppScreens.run(2000);
        ListView rows = (ListView) folder.findViewById(R.id.lesson_detail_info_listview);
        shadowOf(rows).populateItems();
        assertTrue(AppScreens.text(folder).contains("[1.1 课文讲解视频]"));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Activity video = AppScreens.next(folder);
        video.findViewById(R.id.download_open).performClick();
        assertEquals(StubServer.FILES + "/video.mp4", shadowOf(video).getNextStartedActivity().getStringExtra("videopath"));
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        Activity slides = AppScreens.next(folder);
        assertTrue(AppScreens.text(slides).contains("[12页]"));
        slides.findViewById(R.id.refs_home_layout_detail_button).performClick();
        AppScreens.run(3000);
        slides.findViewById(R.id.download_open).performClick();
        Activity viewer = AppScreens.next(slides);
    }

    @Test
    public void noticeCoursePageOpensOpenEducationLibrary() throws Exception {
        TXLessonInfo info = new TXLessonInfo();
        info.jLessonType = 1;
        info.jLessonID = "101";
        info.jLessonName = "大学英语";
        Intent intent = new Intent().putExtra("lessonInfo", info).putExtra("tabIndex", 1);
        Activity page = Robolectric.buildActivity(TXLessonDetailListActivity.class, intent).setup().get();
        AppScreens.run(2000);
        assertTrue(AppScreens.text(page).contains("[第一次形考作业]"));
        page.findViewById(R.id.redirect_button).performClick();
        Activity category = AppScreens.next(page);
        ListView rows = (ListView) category.findViewById(R.id.my_course_list_view);
        shadowOf(rows).populateItems();
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertTrue(AppScreens.text(AppScreens.next(category)).contains("[如何学好英语]"));
    }
}
