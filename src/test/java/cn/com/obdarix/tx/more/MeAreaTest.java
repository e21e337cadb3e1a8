/*
 * Robolectric tests for the Me tab of the main screen and the screens it opens: profile, sign-in,
 * tasks, scores, assessments, study history, feedback and settings. Before each test, openMeTab
 * logs in a student, builds the main screen, opens its fourth tab and drains the activity starts
 * made so far. Helpers click a view and return the screen that click started. Screens that return
 * data are answered by hand with receiveResult. Results are checked on screen and in StubServer's
 * JSON tables through last(); some tests edit those tables before reloading a screen.
 */
package cn.com.obdarix.tx.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLLoginActivity;
import cn.com.obdarix.tx.activity.TXMainActivity;
import cn.com.obdarix.tx.activity.lesson.MyPEDetialActivity;
import cn.com.obdarix.tx.activity.more.TXMoreMyStudyActivity;
import cn.com.obdarix.tx.activity.more.TXMoreMyStudyResListActivity;
import cn.com.obdarix.tx.activity.more.TXMoreUserInfoActivity;
import cn.com.obdarix.tx.activity.more.TXSettingActivity;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.image.utils.ImageUtils;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;
import cn.com.obdarix.tx.views.wheelview.WheelView;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Me tab of the main screen (stu1) and the screens it opens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MeAreaTest {
    /**
     * Main screen set up by openMeTab and shared by the tests' helpers, such as menu().
     */
    private Activity main;

    @Before
    public void openMeTab() {
        // The session exists before the activity is built, so the main screen starts logged in.
        AppScreens.logInStudent();
        main = Robolectric.buildActivity(TXMainActivity.class).setup().get();
        AppScreens.run(2000);
        main.findViewById(R.id.tab_4).performClick();
        AppScreens.run(2000);
        // Each getNextStartedActivity call removes one queued start, so this loop drains the
        // starts made during setup. Later calls then see only starts caused by the test itself.
        while (shadowOf(main).getNextStartedActivity() != null) { }
    }

    /**
     * Clicks the view with the given id, runs AppScreens for 500 ms, then returns the screen that
     * from started.
     */
    private static Activity open(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        AppScreens.run(500);
        return AppScreens.next(from);
    }

    /**
     * Clicks grid entry position with no row view. The tests use 0 for scores, 2 for assessments
     * and 3 for study history.
     */
    private Activity menu(int position) throws Exception {
        ((GridView) main.findViewById(R.id.menuGrid)).performItemClick(null, position, position);
        return AppScreens.next(main);
    }

    /**
     * Always opens row 0, using a freshly built view for it.
     */
    private static Activity row(Activity list, ListView rows) throws Exception {
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        return AppScreens.next(list);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shows(Activity a, String text) {
        return AppScreens.text(a).contains(text);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Writes a blank 64×64 ARGB PNG to the cache dir. The nanoTime name keeps files from two calls
     * apart.
     */
    private static File png(Activity a) throws Exception {
        File png = new File(a.getCacheDir(), System.nanoTime() + ".png");
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return png;
    }

    /**
     * Returns row 0 for users, which the tests treat as the logged-in student, and the last row
     * for any other table, so a new post reads as last. An empty table makes get throw.
     */
    private static JsonObject last(String table) {
        JsonArray rows = StubServer.start().state().getAsJsonArray(table);
        return rows.get("users".equals(table) ? 0 : rows.size() - 1).getAsJsonObject();
    }

    @Test
    public void meTabShowsProfileCoinsAndMenu() throws Exception {
        assertEquals("100学豆", text(main, R.id.coinText));
        assertEquals("签到送学豆", text(main, R.id.signText));
        // The student's menu has six entries.
        assertEquals(6, ((GridView) main.findViewById(R.id.menuGrid)).getAdapter().getCount());
        assertEquals(TXSettingActivity.class, open(main, R.id.settingText).getClass());
    }

    @Test
    public void genderFromTheWheelAndANewAvatarReachTheServer() throws Exception {
        Activity info = open(main, R.id.personInfoRow);
        assertEquals("男", text(info, R.id.tx_main_more_myinfo_gender));
        info.findViewById(R.id.tx_main_more_myinfo_gender).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) popup.findViewById(R.id.tx_main_more_myinfo_sex_wheel)).setCurrentItem(1);
        // Confirming wheel item 1 must store "female" on the server.
        popup.findViewById(R.id.tx_main_more_myinfo_select_job_btn_ok).performClick();
        AppScreens.run(2000);
        assertEquals("female", last("users").get("gender").getAsString());

        info.findViewById(R.id.tx_more_userinfo_portrait_img).performClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The album pick is answered by hand: the start made by the dialog's second button gets
        // RESULT_OK and the PNG's file Uri.
        Intent album = new Intent().setData(Uri.fromFile(png(info)));
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, album);
        Activity crop = AppScreens.next(info);
        crop.findViewById(R.id.completebutton).performClick();
        // The crop screen's result intent is handed back to the profile the same way, which starts
        // the upload that the toast then confirms.
        shadowOf(info).receiveResult(crop.getIntent(), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        AppScreens.run(3000);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // Back on the crop screen closes it.
        info.findViewById(R.id.tx_more_userinfo_portrait_img).performClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), Activity.RESULT_OK, album);
        Activity again = AppScreens.next(info);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        // After the upload, the face field holds a URL on the API host.
        assertTrue(last("users").get("face").getAsString().startsWith("http://api.example:16000/"));
        // A freshly opened profile must show the new gender read back from the server.
        assertEquals("女", text(open(main, R.id.personInfoRow), R.id.tx_main_more_myinfo_gender));
    }

    @Test
    public void nicknameThenEmailEditsBothStayOnTheServerAndTheScreen() throws Exception {
        main.findViewById(R.id.personInfoRow).performClick();
        // The profile is built through its own controller from the started intent, so edit() can
        // stop and restart it around the edit screen.
        ActivityController<TXMoreUserInfoActivity> info = Robolectric.buildActivity(TXMoreUserInfoActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        AppScreens.run(2000);
        // The second edit runs after the first has been saved and the profile reloaded. Both
        // values must then be on the server and on screen.
        edit(info, R.id.tx_main_more_myinfo_nickname, "阿张");
        assertEquals("阿张", text(info.get(), R.id.tx_main_more_myinfo_nickname));
        edit(info, R.id.tx_main_more_myinfo_email, "zhang@example.com");
        assertEquals("阿张", last("users").get("nickName").getAsString());
        assertEquals("zhang@example.com", last("users").get("mail").getAsString());
        assertEquals("阿张", text(info.get(), R.id.tx_main_more_myinfo_nickname));
        assertEquals("zhang@example.com", text(info.get(), R.id.tx_main_more_myinfo_email));
    }

    /** Opens the edit screen of the given row of the profile, saves the value and comes back. */
    private static void edit(ActivityController<TXMoreUserInfoActivity> info, int row, String value) throws Exception {
        Activity edit = open(info.get(), row);
        // The profile is paused and stopped while the edit screen is up and restarted afterwards.
        // The checks after each edit then show what the profile displays after a restart.
        info.pause().stop();
        type(edit, R.id.txEt_content_ID, value);
        // The save control is found by this numeric id.
        edit.findViewById(20150720).performClick();
        // Waits until the edit screen closes after the save.
        AppScreens.runUntil(edit::isFinishing);
        info.restart().resume();
        AppScreens.run(2000);
    }

    @Test
    public void signInGivesBeansAndTheMeTabShowsThem() throws Exception {
        Activity sign = open(main, R.id.signRow);
        assertEquals("0", text(sign, R.id.sign_count_text));
        sign.findViewById(R.id.sign_button).performClick();
        AppScreens.run(2000);
        assertEquals("今天已签到", text(sign, R.id.sign_button));
        assertEquals("1", text(sign, R.id.sign_count_text));
        assertEquals("您已累计签到 1 天", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sign_dialog_tip_text)).getText().toString());
        // Finishing the sign screen is acted out by passing RESULT_OK to main. Main reloads and
        // shows 100 beans plus 5 for signing in, which is 105.
        shadowOf(main).receiveResult(sign.getIntent(), Activity.RESULT_OK, null);
        AppScreens.run(2000);
        assertEquals("今日已签到", text(main, R.id.signText));
        assertEquals("105学豆", text(main, R.id.coinText));
    }

    @Test
    public void tasksShowTheServersTasksAndCoins() throws Exception {
        Activity tasks = open(main, R.id.jobRow);
        assertTrue(shows(tasks, "每日签到"));
        // The coin count matches the 100 shown on the Me tab.
        assertEquals("100", text(tasks, R.id.coinTextView));
    }

    @Test
    public void scoresOfTheFirstTermAreSharedToABoard() throws Exception {
        Activity exam = menu(0);
        assertEquals("2025秋", text(exam, R.id.student_term_text));
        assertTrue(shows(exam, "高等数学"));
        exam.findViewById(R.id.complete_button).performClick();
        View boards = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        GridView grid = (GridView) boards.findViewById(R.id.share_menu_grid_menu_dgrid_LinearLayout);
        // Grid entry 1 is the class board; its view is built fresh.
        View clazz = grid.getAdapter().getView(1, null, grid);
        assertEquals("2025秋计算机1班", ((TextView) clazz.findViewById(R.id.text_share_name)).getText().toString());
        ImageView picture = (ImageView) clazz.findViewById(R.id.img_share_head);
        // Waits for the head image to change from the placeholder to the loaded picture. The next
        // line repeats the check, so the test fails if the picture never arrived.
        AppScreens.runUntil(() -> picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.image_placeholder);
        assertTrue(picture.getDrawable() != null && shadowOf(picture.getDrawable()).getCreatedFromResId() != R.drawable.image_placeholder);
        grid.performItemClick(null, 1, 1);
        AppScreens.run(3000);
        // Sharing to that board adds a speaks row with boardId 12.
        assertEquals("12", last("speaks").get("boardId").getAsString());
    }

    @Test
    public void assessmentListOpensItsDetail() throws Exception {
        Activity pe = menu(2);
        assertTrue(shows(pe, "大学英语") && shows(pe, "作业进度: 0/1"));
        Activity detail = row(pe, (ListView) pe.findViewById(R.id.pe_list_view));
        assertEquals(MyPEDetialActivity.class, detail.getClass());
        assertTrue(AppScreens.text(detail), shows(detail, "[你的分数：]")); // not handed in: no score
        ((ListView) detail.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        // The detail's first item opens a WebView, and the test reads the URL it last loaded.
        String url = shadowOf(AppScreens.next(detail).<WebView>findViewById(R.id.webView)).getLastLoadedUrl();
        // The URL is fetched with a plain Java URL stream, so the server must answer it. The body
        // must report success and name the first task.
        String task = new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
        assertTrue(url + " " + task, task.contains("\"isSuccess\":true") && task.contains("第一次形考作业"));
        // Adding a hand-in that scores 85 for task 1 must raise progress to 1/1 and show the score
        // in the detail.
        last("users").add("handIns", JsonParser.parseString("{\"1\": 85}"));
        pe = menu(2);
        assertTrue(shows(pe, "作业进度: 1/1"));
        assertTrue(shows(row(pe, (ListView) pe.findViewById(R.id.pe_list_view)), "[你的分数：85]"));
    }

    @Test
    public void studyHistoryOpensTheLessonsResources() throws Exception {
        last("users").getAsJsonArray("read").add("4"); // 1.3 讲义 read as well
        Activity study = menu(3);
        // The lesson is listed with three resources, and the other course's question bank must not
        // appear.
        assertTrue(shows(study, "[3个资源] [大学英语]") && !shows(study, "英语B题库"));
        ListView lessons = (ListView) study.findViewById(R.id.tx_my_study_lesson_list_id);
        Activity resources = row(study, lessons);
        assertEquals(TXMoreMyStudyResListActivity.class, resources.getClass());
        // The resource screen lists the three resources counted in the history.
        assertEquals(3, ((ListView) resources.findViewById(R.id.tx_my_study_resource_list_id)).getAdapter().getCount());
        last("users").add("read", new JsonArray()); // a reload that finds nothing studied clears the rows
        ((TXMoreMyStudyActivity) study).initLoadData();
        AppScreens.run(1500);
        // The same adapter, reloaded in place, must end up empty.
        assertEquals(0, lessons.getAdapter().getCount());
    }

    /** Whether the first feedback thread shows its 新 mark. */
    private static int newMark(Activity list) {
        // Returns the mark's visibility constant, not a boolean: VISIBLE while the thread is
        // unread and GONE once it has been opened.
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.chat_list_view)).getRefreshableView();
        return rows.getAdapter().getView(0, null, rows).findViewById(R.id.new_mark).getVisibility();
    }

    @Test
    public void newFeedbackWithAPictureJoinsTheListAndItsThread() throws Exception {
        Activity list = open(main, R.id.feedbackText);
        assertTrue(shows(list, "视频播放卡顿。"));
        assertEquals(View.VISIBLE, newMark(list));
        // Opening the first thread shows the reply, which also marks the thread read.
        assertTrue(shows(row(list, ((PullToRefreshListView) list.findViewById(R.id.chat_list_view)).getRefreshableView()), "已优化，请更新后再试。"));
        list = open(main, R.id.feedbackText); // the list again, its thread read
        assertEquals(View.GONE, newMark(list));
        Activity create = open(list, R.id.add_button);
        // Saving with no text is refused with a toast.
        create.findViewById(R.id.add_button).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(create, R.id.content_input, "课件下载失败");
        ((GridView) create.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        // The picture selection is made by adding the PNG's path straight to ImageUtils.paths
        // before the picker's result is returned with no data.
        ImageUtils.paths.add(png(create).getPath());
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK, null);
        create.findViewById(R.id.add_button).performClick();
        AppScreens.runUntil(create::isFinishing);
        assertTrue(create.isFinishing());
        // The stored pic path contains /files/, so the picture was uploaded together with the
        // post.
        assertTrue(last("feedback").get("pic").getAsString().contains("/files/"));
        // Returning RESULT_OK to the list reloads it, and the new post and its thread must show.
        shadowOf(list).receiveResult(create.getIntent(), Activity.RESULT_OK, null);
        AppScreens.run(2000);
        assertTrue(shows(list, "课件下载失败"));
        Activity thread = row(list, ((PullToRefreshListView) list.findViewById(R.id.chat_list_view)).getRefreshableView());
        assertTrue(shows(thread, "课件下载失败"));
    }

    @Test
    public void changePasswordClearCacheAndLogOut() throws Exception {
        Activity settings = open(main, R.id.settingText);
        Activity pwd = open(settings, R.id.tx_setting_changepwd_txt);
        type(pwd, R.id.change_password_old_field, "pass1");
        type(pwd, R.id.change_password_new_field, "new1");
        type(pwd, R.id.change_password_confirm_field, "new2");
        pwd.findViewById(R.id.change_password_save).performClick();
        // A confirmation that differs from the new password is refused before anything is sent.
        assertEquals("密码输入有误，请重新输入", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.change_password_confirm_field, "new1");
        pwd.findViewById(R.id.change_password_save).performClick();
        AppScreens.run(2000);
        assertEquals("更改密码成功！", ShadowToast.getTextOfLatestToast());
        // The server now stores the new password.
        assertEquals("new1", last("users").get("password").getAsString());
        settings.findViewById(R.id.tx_setting_clearcache_txt).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.tx_setting_logout_txt).performClick();
        // The log-out confirmation is tapped by its text, and it must start the login screen and
        // clear the session.
        AppScreens.tap("确定");
        assertEquals(OBLLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(LoginSessionStore.isLoggedIn());
    }

    @Test
    public void taskPageLoadsItsUrlAndRunsTheShareCommand() throws Exception {
        Activity tasks = open(main, R.id.jobRow);
        ((ViewGroup) tasks.findViewById(R.id.task_container)).getChildAt(0).performClick();
        Activity page = AppScreens.next(tasks);
        WebView web = (WebView) page.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http"));
        // A com_open_tongxue URL with type, title, content and url parameters is passed directly
        // to the page's WebViewClient, and it must start ShareDialog.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://x/com_open_tongxue?type=1&title=t&content=c&url=u");
        assertEquals(ShareDialog.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
