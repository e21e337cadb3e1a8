/*
 * Drives the student home tab and the course screens under Robolectric, then checks what they
 * show, what they start and what the server state holds after each act. Setup logs a student in
 * and opens the main screen through AppScreens. Screens are reached by clicking views and taking
 * the next started activity, or opened directly with a crafted intent, e.g. a TXLessonInfo built
 * by lesson. ListViews must be populated through their shadow before rows can be clicked by
 * position, while click(View, String) finds a label anywhere in a view tree. Server effects are
 * read back from StubServer.start().state(), mostly from user 0's entry.
 */
package cn.com.obdarix.tx.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXMainActivity;
import cn.com.obdarix.tx.activity.lesson.*;
import cn.com.obdarix.tx.activity.lesson.engilshb.OBLEnglishBIndexActivity;
import cn.com.obdarix.tx.activity.lesson.moodleLesson.TXMoodleLessonDetailActivity;
import cn.com.obdarix.tx.activity.lesson.publicLesson.TXPublicLessonDetailActivity;
import cn.com.obdarix.tx.activity.lesson.selectLesson.*;
import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

/** The student home tab and the course screens, against the server stand-in (stu1). */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    private Activity main;

    @Before
    public void openHome() throws Exception {
        AppScreens.logInStudent();
        main = AppScreens.open(TXMainActivity.class, null);
    }

    private static ListView rows(Activity screen, int id) {
        ListView rows = (ListView) screen.findViewById(id);
        // Robolectric does not lay out list rows on its own; populating creates the child views so
        // getChildAt and item clicks by position work.
        shadowOf(rows).populateItems();
        return rows;
    }

    private static void click(ListView rows, int position) {
        // Uses the laid-out child at that position, so rows must be populated first; the id passed
        // is 0.
        rows.performItemClick(rows.getChildAt(position), position, 0);
    }

    /** Clicks the view that takes clicks for the given text; false if none shows it. */
    private static boolean click(View view, String text) {
        // Only an exact match of the whole text counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) view = (View) view.getParent();
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            // Depth-first in child order; the first match stops the search, and its performClick
            // result is returned.
            if (click(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static String text(View view) {
        // Each TextView's text is bracketed with no separator, e.g. two labels "a" and "b" give
        // "[a][b]".
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + "]";
        String text = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) text += text(((ViewGroup) view).getChildAt(i));
        return text;
    }

    private static int myCourses() throws Exception {
        // Opens a fresh course list screen, so the count reflects what the server now returns.
        return AppScreens.open(MyLessonListActivity.class, null).<ListView>findViewById(R.id.lessonListView).getCount();
    }

    /**
     * Builds course 101 with the given type, a fixed name, a course id and a redirect URL, and an
     * empty image list.
     */
    private static TXLessonInfo lesson(int type) {
        TXLessonInfo info = new TXLessonInfo();
        info.jLessonType = type;
        info.jLessonID = "101";
        info.jLessonName = "大学英语";
        info.jMoodleCourseId = "m101";
        info.jRedirectUrl = "http://moodle.example/";
        info.img = new ArrayList<String>();
        return info;
    }

    @Test
    public void homeShowsCoursesImportantItemsNewsAndOpensByType() throws Exception {
        String home = AppScreens.text(main);
        // The home shows both course tiles, one recommendation but not the other, the notice and
        // the news line.
        assertTrue(home, home.contains("[大学英语] [英语B题库]") && home.contains("[推荐：英语B题库VIP]") && !home.contains("推荐：大学英语精讲课")
                && home.contains("[本周六线下面授，别忘了带课本。]") && home.contains("[张三 发布了新帖子]"));
        click(main.getWindow().getDecorView(), "张三 发布了新帖子");
        assertTrue(AppScreens.text(AppScreens.next(main)).contains("本周六线下面授，别忘了带课本。"));
        click(main.getWindow().getDecorView(), "推荐：英语B题库VIP");
        // The recommended question bank is opened with "2" as its first parameter.
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("params1"));
        ViewPager banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.scrollView)).getChildAt(0);
        // Moving to page 1 and letting the pager settle lays out the banner pages on both sides,
        // so every child can be clicked.
        banners.setCurrentItem(1);
        AppScreens.run(300);
        String opened = "";
        Intent course = null;
        // Each banner's click is recorded by the class it starts, and the course banner's intent
        // is kept to open that course next.
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            opened += next.getComponent().getShortClassName();
            if (next.getComponent().getClassName().equals(TXLessonDetialActivity.class.getName())) course = next;
        }
        assertTrue(opened, opened.contains("TXMoreTaskWebActivity") && opened.contains("ShopContentActivity") && course != null);
        String banner = AppScreens.text(AppScreens.open(TXLessonDetialActivity.class, course)); // the course as its tile gives it
        assertTrue(banner, banner.contains("[学习人数：] [120]") && banner.contains("本课程讲授大学英语基础知识。"));
        ViewGroup lessons = (ViewGroup) main.findViewById(R.id.lessonLists);
        // Every course tile must have been laid out with a width.
        for (int i = 0; i < lessons.getChildCount(); i++) assertTrue(lessons.getChildAt(i).getWidth() > 0);
        assertTrue(home, home.contains("[更多]"));
        // Tile 1 opens the English B index, and tile 0 opens the course itself with its units.
        lessons.getChildAt(1).performClick();
        assertEquals(OBLEnglishBIndexActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        lessons.getChildAt(0).performClick();
        assertTrue(AppScreens.text(AppScreens.next(main)).contains("[第一单元] [第二单元]"));
    }

    @Test
    public void homeWithNoCourseOffersLessonChoice() throws Exception {
        // Giving user 0 an empty course array makes the next home screen show the course choice in
        // place of tiles.
        StubServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject().add("courses", new JsonArray());
        Activity empty = AppScreens.open(TXMainActivity.class, null);
        assertTrue(click(empty.findViewById(R.id.lessonLists), "选课"));
        assertEquals(TXSelectLessonActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCourseListRemovesTheMarkedCourse() throws Exception {
        main.findViewById(R.id.moreButton).performClick();
        Activity list = AppScreens.next(main);
        ListView rows = rows(list, R.id.lessonListView);
        // A long press marks the first course; the click then selects it before delete is pressed.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        click(rows, 0);
        list.findViewById(R.id.deleteButton).performClick();
        AppScreens.run(2000);
        // Repopulates after the reload, since the rows are not rebuilt by themselves.
        shadowOf(rows).populateItems();
        assertFalse(AppScreens.text(list).contains("[大学英语]"));
        // The student began with two courses, so one remains.
        assertEquals(1, myCourses());
    }

    @Test
    public void choosingAMajorCourseAddsItAndSearchFindsByKeywordAndTag() throws Exception {
        main.findViewById(R.id.moreButton).performClick();
        Activity list = AppScreens.next(main);
        list.findViewById(R.id.editButton).performClick();
        Activity select = AppScreens.next(list);
        ListView rows = rows(select, R.id.lv_person_workout);
        assertTrue(AppScreens.text(select).contains("[计算机应用基础]"));
        // The first row after the headers is the first real course; its select button adds it.
        rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.course_select).performClick();
        click(select.getWindow().getDecorView(), "公开课");
        select.findViewById(801).performClick();
        Activity search = AppScreens.next(select);
        // Key code 4 is the back key; leaving the chooser saves the choice and finishes it, and
        // the list then holds three courses.
        select.onKeyDown(4, null);
        AppScreens.run(2000);
        assertTrue(select.isFinishing());
        assertEquals(3, myCourses());

        ((EditText) search.findViewById(R.id.search_et)).setText("英语");
        search.findViewById(R.id.search_btn).performClick();
        AppScreens.run(2000);
        String found = AppScreens.text(search);
        assertTrue(found, found.contains("[大学英语]") && found.contains("[英语B题库]"));
        // Tapping the third hot word replaces the keyword results with that tag's courses, and the
        // search history keeps one entry.
        search.<GridView>findViewById(R.id.hot_words).performItemClick(null, 2, 0);
        AppScreens.run(2000);
        found = AppScreens.text(search);
        assertTrue(found, found.contains("[学位英语]") && !found.contains("[大学英语]"));
        assertEquals(1, search.<ListView>findViewById(R.id.search_history).getCount());
    }

    @Test
    public void courseEnrolsAndOpensItsVideoFromTheServerWhoseControlsPauseAndLeaveByTouch() throws Exception {
        Activity select = AppScreens.open(TXSelectLessonActivity.class, null);
        ListView rows = rows(select, R.id.lv_person_workout);
        click(rows, rows.getHeaderViewsCount());
        Activity course = AppScreens.next(select);
        assertTrue(AppScreens.text(course).contains("[Windows 操作]"));
        course.findViewById(R.id.speak_list_layout).performClick();
        // Cancelling the enrol dialog leaves the course count at two; confirming it makes three.
        AppScreens.tap("取消");
        AppScreens.run(1000);
        assertEquals(2, myCourses());
        course.findViewById(R.id.speak_list_layout).performClick();
        AppScreens.tap("立即参加");
        AppScreens.run(2000);
        assertEquals(3, myCourses());
        click(course.getWindow().getDecorView(), "Windows 操作");
        AppScreens.run(2000);
        Intent play = shadowOf(course).getNextStartedActivity();
        assertEquals(OBLMediaPlayer.class.getName(), play.getComponent().getClassName());
        // The video resource is played from the server's file path.
        assertEquals(StubServer.FILES + "/video.mp4", play.getStringExtra("videopath"));
        // The platform attaches the controller once the media opens, and shows it on a tap; Robolectric's VideoView opens none.
        OBLMediaPlayer player = Robolectric.buildActivity(OBLMediaPlayer.class, play).setup().get();
        AppScreens.tap("我是土豪，不介意");
        Field field = OBLMediaPlayer.class.getDeclaredField("mediaController");
        field.setAccessible(true);
        MediaController controller = (MediaController) field.get(player);
        VideoView video = player.findViewById(R.id.video_view);
        // Wires the controller to the video view and anchors it by hand, then shows it, because no
        // media is opened that would attach it.
        controller.setMediaPlayer(video);
        controller.setAnchorView((View) video.getParent());
        controller.show(0);
        AppScreens.run(300);
        ImageView pause = controller.findViewById(R.id.video_bottom_play_button);
        // Each touch toggles playback: the first pauses and shows the play icon, the second
        // resumes and shows the pause icon.
        for (int drawable : new int[] {R.drawable.player_play, R.drawable.player_pause}) {
            AppScreens.touch(controller.findViewById(R.id.video_bottom_play_layout));
            assertEquals(drawable == R.drawable.player_pause, video.isPlaying());
            assertEquals(drawable, shadowOf(pause.getDrawable()).getCreatedFromResId());
        }
        // The large back button finishes the player.
        AppScreens.touch(controller.findViewById(R.id.video_back_navigation_large));
        assertTrue(player.isFinishing());
    }

    @Test
    public void courseBankIsExchangedForBeans() throws Exception {
        TXLessonInfo joined = lesson(2);
        joined.jSelected = true;
        Activity course = AppScreens.open(TXLessonDetialActivity.class, new Intent().putExtra("lessonInfo", joined));
        course.findViewById(R.id.tuo_ke_layout).performClick();
        AppScreens.run(2000);
        ListView bank = rows(course, 2131558643);
        // Row 2 of the course bank asks for an exchange; closing the dialog leaves the user's
        // copper at 100.
        click(bank, 2);
        AppScreens.tap("关闭");
        AppScreens.run(1000);
        assertEquals(100, StubServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject().get("copper").getAsInt());
        click(bank, 2);
        // Confirming the exchange takes 10, leaving 90.
        AppScreens.tap("确认兑换");
        AppScreens.run(2000);
        assertEquals(90, StubServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject().get("copper").getAsInt());
    }

    @Test
    public void folderListsItsFilesAndOpensVideoAndSlides() throws Exception {
        ResPEInfo dir = new ResPEInfo();
        dir.jResId = 1;
        dir.jResName = "第一单元";
        dir.jResType = "dir";
        Activity folder = AppScreens.open(TXLessonDirDetailActivity.class, new Intent().putExtra("resContent", dir)
                .putExtra("CourseId", "101").putExtra("mCourseName", "大学英语"));
        ListView rows = rows(folder, R.id.lesson_detail_info_listview);
        assertTrue(AppScreens.text(folder).contains("[1.1 课文讲解视频] [1.2 单元课件]"));
        click(rows, 0);
        Activity video = AppScreens.next(folder);
        // Both the open and the download buttons are enabled for a video file.
        assertTrue(video.findViewById(R.id.download_open).isEnabled() && video.findViewById(R.id.refs_home_layout_detail_button).isEnabled());
        video.findViewById(R.id.download_open).performClick();
        assertEquals(StubServer.FILES + "/video.mp4", shadowOf(video).getNextStartedActivity().getStringExtra("videopath"));
        click(rows, 1);
        Activity slides = AppScreens.next(folder);
        assertTrue(AppScreens.text(slides).contains("[12页]"));
        // Marks external storage as mounted so the slides can be downloaded.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        slides.findViewById(R.id.refs_home_layout_detail_button).performClick();
        AppScreens.run(3000);
        // Reopening the slides screen with the same intent shows the downloaded state, whose open
        // button then leads to the page viewer.
        Activity downloaded = AppScreens.open(TXLessonPPTDetailActivity.class, slides.getIntent());
        assertTrue(downloaded.findViewById(R.id.download_open).isShown());
        downloaded.findViewById(R.id.download_open).performClick();
        ViewPager pages = AppScreens.next(downloaded).findViewById(R.id.fragment);
        // The page viewer holds three pages.
        assertEquals(3, pages.getAdapter().getCount());
    }

    @Test
    public void courseResourcesOpenTheirReaderWithTheServersContent() throws Exception {
        ((ViewGroup) main.findViewById(R.id.lessonLists)).getChildAt(0).performClick();
        Activity course = AppScreens.next(main);
        click(course.getWindow().getDecorView(), "1.4 学习指南");
        WebView page = AppScreens.next(course).findViewById(R.id.webView);
        // The guide is rendered from HTML data that contains the server's text, not from a URL.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("先看视频，再做练习。"));
        click(course.getWindow().getDecorView(), "1.3 讲义");
        assertEquals(TXLessonWordDetailActivity.class, AppScreens.next(course).getClass());
        click(course.getWindow().getDecorView(), "2.1 拓展阅读");
        AppScreens.run(2000);
        // Extended reading opens a web screen at the server's URL, passed as params1.
        assertEquals("http://web.example/reading.html", shadowOf(course).getNextStartedActivity().getStringExtra("params1"));
    }

    @Test
    public void noticeCoursePageOpensTheOpenEducationLibrary() throws Exception {
        Activity page = AppScreens.open(TXLessonDetailListActivity.class, new Intent().putExtra("lessonInfo", lesson(1)).putExtra("tabIndex", 1));
        assertTrue(AppScreens.text(page).contains("[第一次形考作业]"));
        page.findViewById(R.id.redirect_button).performClick();
        Activity category = AppScreens.next(page);
        click(rows(category, R.id.my_course_list_view), 0);
        Activity courses = AppScreens.next(category);
        String first = AppScreens.text(courses);
        // Each library category lists only its own entries: the first shows the English course but
        // no lecture replay.
        assertTrue(first, first.contains("[英语]") && first.contains("[如何学好英语]") && !first.contains("讲座回放"));
        ListView refs = rows(courses, R.id.content_list);
        for (int i = 0; i < refs.getChildCount(); i++) {
            if (text(refs.getChildAt(i)).contains("如何学好英语")) click(refs, i);
        }
        // A course entry opens its page at the server's URL, passed under "Url".
        assertEquals("http://web.example/openedu/P1.html", shadowOf(courses).getNextStartedActivity().getStringExtra("Url"));
        click(rows(category, R.id.my_course_list_view), 1);
        String second = AppScreens.text(AppScreens.next(category));
        assertTrue(second, second.contains("[讲座回放]") && second.contains("[名家讲座]") && !second.contains("如何学好英语"));
        page.findViewById(R.id.tx_button_exam).performClick();
        String url = shadowOf(AppScreens.next(page).<WebView>findViewById(R.id.webView)).getLastLoadedUrl();
        // Fetches the URL the exam page loaded and checks that the server's answer names the task
        // and reports success.
        String task = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(url + " " + task, task.contains("\"isSuccess\":true") && task.contains("第一次形考作业"));
    }

    @Test
    public void projectVideoReportsLearnTimeAndBreakpointWhenPaused() throws Exception {
        Intent intent = new Intent().putExtra("videoname", "微课设计").putExtra("videopath", StubServer.FILES + "/video.mp4")
                .putExtra("isTeacher", true).putExtra("stepId", "ST1").putExtra("projectCourseId", "PC1").putExtra("resourceId", "32");
        ActivityController<OBLMediaPlayer> player = Robolectric.buildActivity(OBLMediaPlayer.class, intent).setup();
        // The platform attaches the controller once the media opens; Robolectric's VideoView opens none.
        Field controller = OBLMediaPlayer.class.getDeclaredField("mediaController");
        controller.setAccessible(true);
        ((MediaController) controller.get(player.get())).setMediaPlayer(player.get().findViewById(R.id.video_view));
        AppScreens.run(3000);
        // Pausing the activity is what sends the study time and breakpoint; the two seconds after
        // it let the request finish.
        player.pause();
        AppScreens.run(2000);
        JsonObject me = StubServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertTrue(me.toString(), me.getAsJsonObject("learnTime").has("ST1") && me.get("read").toString().contains("\"32\""));
    }

    @Test
    public void publicAndMoodleCourseScreensOpenWithTheirExtras() throws Exception {
        Class<?>[] screens = {TXPublicLessonDetailActivity.class, TXMoodleLessonDetailActivity.class,
                TXLessonShowMoodleActivity.class, TXSelectLessonPublicDetailActivity.class};
        String shown = "";
        for (Class<?> type : screens) {
            // Each screen gets the same lesson and id extras, and their text is concatenated so
            // one check covers all four.
            Intent intent = new Intent().putExtra("lessonInfo", lesson(2)).putExtra("LessonId", "101");
            shown += AppScreens.text(AppScreens.open(type.asSubclass(Activity.class), intent));
        }
        assertTrue(shown, shown.contains("[1.1 课文讲解视频]") && shown.contains("[本课程讲授大学英语基础知识。]"));
    }
}
