/*
 * Before each test, logs in teacher tea1 through the entry and login screens and keeps the main
 * screen and its first fragment, her project tab. One test drops projects in select mode. Another
 * walks a project's courses, homework, community page and resources, and checks learn time and
 * where a page and a video were left. A third opens the rankings to comment on and praise a
 * classmate. StubServer is reset before login, so every test starts from the same seeded data.
 */
package cn.com.obdarix.tx.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLGuiMainAcitivity;
import cn.com.obdarix.tx.activity.TXTabServiceActivity;
import cn.com.obdarix.tx.activity.lesson.TXTopActivity;
import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;
import cn.com.obdarix.tx.activity.more.TXMoreTaskWebActivity;
import cn.com.obdarix.tx.fragment.TeacherFragment;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Teacher tea1 logs in: her project tab, a project's courses, homework and learn time, rankings. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {
    /**
     * Set by logIn and read by every test.
     */
    private Activity main;
    private TeacherFragment projects;

    @Before
    public void logIn() throws Exception {
        StubServer.start().reset();
        // The entry's login button opens the login screen, where name and password are typed in
        // before login_button is pressed.
        Activity entry = Robolectric.buildActivity(OBLGuiMainAcitivity.class).setup().get();
        entry.findViewById(R.id.gui_login).performClick();
        Activity login = AppScreens.next(entry);
        ((EditText) login.findViewById(R.id.login_name)).setText("tea1");
        ((EditText) login.findViewById(R.id.login_password)).setText("pass3");
        login.findViewById(R.id.login_button).performClick();
        AppScreens.run(3000);
        main = AppScreens.next(login);
        // The fragment at index 0 of the support fragment manager is the project tab.
        projects = (TeacherFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Adds the header count so that position counts data rows only. With one header, position 1
     * clicks list position 2. The view passed is null, so the item listener has to work from the
     * position.
     */
    private Activity tap(Activity screen, int list, int position) throws Exception {
        ListView view = (ListView) screen.findViewById(list);
        view.performItemClick(null, position + view.getHeaderViewsCount(), 0);
        return AppScreens.next(screen);
    }

    @Test
    public void teacherSelectsAllDroppableProjectsAndDropsThem() throws Exception {
        // Two projects at the start, and a long press on position 1 enters select mode and shows
        // select_bar.
        assertEquals(2, projects.lessons.size());
        projects.listView.getOnItemLongClickListener().onItemLongClick(projects.listView, null, 1, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.select_bar).getVisibility());
        // Select all, then delete, and the bar hides. onVisible reloads from StubServer, and only
        // the named project is left, so only droppable projects went.
        main.findViewById(R.id.select_all).performClick();
        main.findViewById(R.id.delete_select).performClick();
        AppScreens.run(2000);
        assertEquals(View.GONE, main.findViewById(R.id.select_bar).getVisibility());
        projects.onVisible();
        AppScreens.run(2000);
        assertEquals(1, projects.lessons.size());
        assertEquals("教师信息化能力提升", projects.lessons.get(0).jLessonName);
    }

    @Test
    public void projectShowsCoursesHomeworkLearnTimeAndWhereEachResourceWasLeft() throws Exception {
        assertTrue(AppScreens.text(main).contains("教师信息化能力提升"));
        Activity project = tap(main, R.id.lv_goods_list, 1);
        // Before any study the project shows 0 minutes learned against a maximum of 45.
        assertTrue(AppScreens.text(project).contains("已学0分钟  最高学时:45分钟"));
        ((TXTabServiceActivity) project).tabView.getChildAt(2).performClick();
        AppScreens.run(200);
        WebView community = (WebView) project.findViewById(R.id.web_view_000e);
        assertEquals("http://web.example/community/301", shadowOf(community).getLastLoadedUrl());
        // Homework row 0 is open, and its action button starts a page whose params1 contains
        // stepId=HW1. Row 1 is past its deadline, so its action button is hidden.
        Activity work = tap(project, R.id.list_view_0451, 0);
        assertTrue(AppScreens.text(work).contains("提交一份微课设计"));
        work.findViewById(R.id.action_button).performClick();
        assertTrue(shadowOf(work).getNextStartedActivity().getStringExtra("params1").contains("stepId=HW1"));
        Activity closed = tap(project, R.id.list_view_0451, 1);
        assertTrue(AppScreens.text(closed), AppScreens.text(closed).contains("撰写一篇教学反思") && AppScreens.text(closed).contains("已截止"));
        assertEquals(View.GONE, closed.findViewById(R.id.action_button).getVisibility());
        // Course row 0 and then folder row 0 open the resource list, where row 1 is a web page
        // resource.
        Activity folder = tap(tap(project, R.id.list_view_0452, 0), R.id.list_view_034e, 0);
        assertTrue(AppScreens.text(folder).contains("微课设计"));
        ((ListView) folder.findViewById(R.id.list_view_034e)).performItemClick(null, 1, 0);
        // The page is built from the intent the folder queued, kept open for 1.1 real seconds and
        // paused. A project screen rebuilt from its own intent then shows 1 minute learned.
        ActivityController<TXMoreTaskWebActivity> page = Robolectric.buildActivity(TXMoreTaskWebActivity.class,
                shadowOf(folder).getNextStartedActivity()).setup();
        Thread.sleep(1100);
        page.pause();
        AppScreens.run(1500);
        project = Robolectric.buildActivity(project.getClass(), project.getIntent()).setup().get();
        AppScreens.run(1500);
        assertTrue(AppScreens.text(project).contains("已学1分钟"));

        // The page seen is finished; the video, stopped at 12 s, resumes there.
        ((ListView) folder.findViewById(R.id.list_view_034e)).performItemClick(null, 0, 0);
        ActivityController<OBLMediaPlayer> player = Robolectric.buildActivity(OBLMediaPlayer.class,
                shadowOf(folder).getNextStartedActivity()).setup();
        // mediaController is private, so it is read by reflection and tied to the VideoView before
        // seekTo(12000) and the pause.
        Field controller = OBLMediaPlayer.class.getDeclaredField("mediaController");
        controller.setAccessible(true);
        VideoView video = player.get().findViewById(R.id.video_view);
        ((MediaController) controller.get(player.get())).setMediaPlayer(video);
        video.seekTo(12000);
        player.pause();
        AppScreens.run(1500);
        // A fresh folder screen shows the page row with the finished-document icon. The video
        // row's intent carries breakpoint 12f, which is 12000 ms in seconds.
        folder = tap(tap(project, R.id.list_view_0452, 0), R.id.list_view_034e, 0);
        ListView rows = folder.findViewById(R.id.list_view_034e);
        View pageIcon = rows.getAdapter().getView(1, null, rows).findViewById(R.id.jcfw_lesson_ico);
        assertEquals(R.drawable.tx_lesson_refs_doc_end, shadowOf(pageIcon.getBackground()).getCreatedFromResId());
        rows.performItemClick(null, 0, 0);
        assertEquals(12f, shadowOf(folder).getNextStartedActivity().getFloatExtra("breakpoint", 0), 0);
    }

    @Test
    public void rankingOpensFromTheProjectHeaderAndClassmatesGetCommentsAndPraise() throws Exception {
        ((HeaderViewListAdapter) projects.listView.getAdapter()).getView(0, null, projects.listView).performClick();
        Activity top = AppScreens.next(main);
        assertEquals(TXTopActivity.class, top.getClass());
        top.findViewById(R.id.tx_top_command_upload).performClick();
        Activity detail = AppScreens.next(top);
        // The comment only appears after the switch to the in-country stair type.
        assertTrue(AppScreens.text(detail), AppScreens.text(detail).contains("赵六") && !AppScreens.text(detail).contains("学习榜样！"));
        detail.findViewById(R.id.stairType_inCountry).performClick();
        AppScreens.run(2000);
        assertTrue(AppScreens.text(detail).contains("学习榜样！"));
        ImageView face = detail.findViewById(R.id.viewmaker_item_img);
        // runUntil waits for the face image to load before its source path is read.
        AppScreens.runUntil(() -> face.getDrawable() != null);
        // The loader keeps an image under its address's hash: the commenter's face at the server stand-in.
        String from = shadowOf(((BitmapDrawable) face.getDrawable()).getBitmap()).getCreatedFromPath();
        assertTrue(from, from.endsWith("/" + (StubServer.FILES + "/face.png").hashCode()));
        // Sending with the box empty gives the empty-input toast. comment_go opens input, and with
        // focus on the box the second send posts "加油", which then shows.
        detail.findViewById(R.id.send).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.comment_go).performClick();
        ((EditText) detail.findViewById(R.id.comment)).setText("加油");
        shadowOf(detail).setCurrentFocus(detail.findViewById(R.id.comment));
        detail.findViewById(R.id.send).performClick();
        AppScreens.run(2000);
        assertTrue(AppScreens.text(detail).contains("加油"));
        String before = AppScreens.text(detail);
        // before is read ahead of the praise. The praise shows "已赞" and raises the count from [12]
        // to [13].
        detail.findViewById(R.id.praise_go).performClick();
        AppScreens.run(1500);
        assertEquals("已赞", ShadowToast.getTextOfLatestToast());
        assertTrue(before.contains("[12]") && AppScreens.text(detail).contains("[13]"));

        for (int i = 0; i < 3; i++) { // past the last classmate the next page comes back empty
            detail.findViewById(R.id.right_btn).performClick();
            AppScreens.run(1500);
        }
        ((EditText) detail.findViewById(R.id.comment)).setText("加油");
        detail.findViewById(R.id.send).performClick();
        assertFalse(detail.isFinishing());
    }
}
