/*
 * Robolectric tests that drive the message tab, the notice lists, the timetable and push handling.
 * Each test first calls main(), which resets StubServer, stores a logged-in user and opens the
 * message tab. The test then moves from screen to screen with click() and AppScreens.next, and
 * checks visible text or StubServer's shared JSON state. Tests change that state directly, such as
 * adding a course or a lesson, before the screen that reads it loads again, so the order of edits
 * and reloads matters.
 */
package cn.com.obdarix.tx.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLLoginActivity;
import cn.com.obdarix.tx.activity.OBLReplacePWDActivity;
import cn.com.obdarix.tx.activity.TXMainActivity;
import cn.com.obdarix.tx.activity.message.TXNoticeDirActivity;
import cn.com.obdarix.tx.activity.message.TxMessageIndexActivity;
import cn.com.obdarix.tx.activity.more.TXSettingActivity;
import cn.com.obdarix.tx.activity.timetable.DateCellView;
import cn.com.obdarix.tx.bean.MenuBean;
import cn.com.obdarix.tx.bean.Msg_IndexBean;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.bean.TxMainMessages;
import cn.com.obdarix.tx.bean.group.Reply1;
import cn.com.obdarix.tx.utils.AppPreferences;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Message centre, notices of one type, timetable, push. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Starts each session: resets StubServer, saves a logged-in user of the given type, builds the
     * main screen and opens its second tab. The type "guest" gets platform id "0" and an empty
     * token, and any other type gets "1001" and "tok-1001". A second call within a test, as in the
     * first test, therefore replaces the session and clears the server state again.
     */
    private Activity main(String type) {
        // Resetting first clears edits that an earlier call or test made to the server's JSON
        // state.
        StubServer.start().reset();
        OBBarUser user = new OBBarUser();
        boolean guest = "guest".equals(type);
        user.jPlatformId = guest ? "0" : "1001";
        user.jProType = type;
        user.jStuCell = "13800000001";
        user.jClassId = "C1";
        user.token = guest ? "" : "tok-1001";
        // User and login flag are stored before the activity is built, so TXMainActivity starts
        // with this session already in place.
        LoginSessionStore.saveUser(user);
        LoginSessionStore.setLoginState(true);
        Activity main = Robolectric.buildActivity(TXMainActivity.class).setup().get();
        main.findViewById(R.id.tab_2).performClick();
        // Gives the tab's list time to load before any test reads it.
        AppScreens.run(3000);
        return main;
    }

    /** Clicks the row with the given main type id (directory) or notice id, and opens the next screen. */
    private Activity click(Activity screen, AdapterView<?> list, String key) throws Exception {
        // Linear scan that stops at the first match. Msg_IndexBean rows match on mainTypeId, and
        // any other row is cast to TxMainMessages and matched on msg_id, so a list holding a third
        // row type throws ClassCastException.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (key.equals(item instanceof Msg_IndexBean ? ((Msg_IndexBean) item).mainTypeId : ((TxMainMessages) item).msg_id)) {
                // A fresh view from getView stands for the clicked row, and both position and id
                // are i.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                AppScreens.run(2000);
                return AppScreens.next(screen);
            }
        }
        // Reached only when no row carries the key, so the failure names the missing key.
        throw new AssertionError(key + " not in list");
    }

    private static ListView notices(Activity screen) {
        return (ListView) ((PullToRefreshListView) screen.findViewById(R.id.cNoticePullListView)).j();
    }

    /**
     * Depth-first search for the first DateCellView whose date has the same day of year as day.
     * Only DAY_OF_YEAR is compared, not the year. Returns null if no cell matches.
     */
    private static View cell(View view, Calendar day) {
        if (view instanceof DateCellView && ((DateCellView) view).getDate().get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) return view;
        View cell = null;
        // Stops at the first child subtree that yields a cell. A view that is not a ViewGroup
        // skips the loop and returns null.
        for (int i = 0; cell == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            cell = cell(((ViewGroup) view).getChildAt(i), day);
        }
        return cell;
    }

    @Test
    public void messageCentreShowsDirectoryWithUnreadMarksRepliesAndScores() throws Exception {
        Activity main = main("Student");
        ListView list = (ListView) main.findViewById(R.id.lv_message_list);
        assertTrue(AppScreens.text(main).contains("期末考试安排已发布。"));
        // The status image of row 0 must be visible, which is the unread mark on the first
        // directory.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list)
                .findViewById(R.id.TX_MessageCenter_IndianCem_StatusImageView).getVisibility());
        // Directory 9 lists replies, and opening its first row shows the post followed by its
        // replies.
        Activity replies = click(main, list, "9");
        assertTrue(AppScreens.text(replies).contains("看完了，讲得很清楚。"));
        ListView rows = notices(replies);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Activity detail = AppScreens.next(replies);
        ListView post = (ListView) detail.findViewById(R.id.lv_speak_detail);
        assertEquals("看完了，讲得很清楚。", ((Reply1) post.getAdapter().getItem(1)).getcContent()); // row 0 is the post
        assertTrue(AppScreens.text(detail).contains("[查看更多评论]"));
        String exams = AppScreens.text(click(main, list, "11"));
        assertTrue(exams, exams.contains("大学英语（A卷）") && !exams.contains("计算机应用基础（B卷）"));
        // Adds course 102 to the first user in the shared state, so the next load of exam
        // directory 11 must also list the second paper. This shows the list follows the user's
        // courses.
        StubServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("courses").add("102");
        assertTrue(AppScreens.text(click(main, list, "11")).contains("计算机应用基础（B卷）"));

        // Fresh guest session: its login button must start the login screen.
        main = main("guest");
        main.findViewById(R.id.btn_login).performClick();
        assertEquals(OBLLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tab_4).performClick();
        main.findViewById(R.id.settingText).performClick();
        Activity settings = AppScreens.next(main);
        settings.findViewById(R.id.tx_setting_account_txt).performClick();
        // AppScreens.tap picks the choice by its text. One choice leads to OBLReplacePWDActivity
        // and the other to OBLLoginActivity.
        AppScreens.tap("注册");
        assertEquals(OBLReplacePWDActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.tx_setting_account_txt).performClick();
        AppScreens.tap("登录");
        assertEquals(OBLLoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticesOfOneTypeAreReadDeletedAndOpenTheirTarget() throws Exception {
        Activity main = main("Student");
        ListView dirs = (ListView) main.findViewById(R.id.lv_message_list);
        Activity notices = click(main, dirs, "1");
        assertTrue(AppScreens.text(notices).contains("期末考试安排已发布。"));
        ListView list = notices(notices);
        // Clicking notice 802 marks it read, and the server state must then contain "n802"
        // somewhere in its JSON text.
        click(notices, list, "802"); // read
        assertTrue(StubServer.start().state().toString().contains("\"n802\""));

        // The long-click listener is called directly on the first visible row. It opens a popup,
        // and the button clicked next deletes that notice.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.service_share_copyTextView).performClick();
        AppScreens.run(2000);
        // One row remains after the delete, and reopening directory 1 must no longer show the
        // deleted text.
        assertEquals(1, list.getAdapter().getCount());
        assertFalse(AppScreens.text(click(main, dirs, "1")).contains("期末考试安排已发布。"));

        // Notices in directories 6 and 8 open a target screen. Notice 807 must show the score 85,
        // and 808 must show the contest text.
        Activity target = click(main, dirs, "6");
        assertTrue(AppScreens.text(click(target, notices(target), "807")).contains("85"));
        target = click(main, dirs, "8");
        assertTrue(AppScreens.text(click(target, notices(target), "808")).contains("比赛12月20日开始报名"));
    }

    @Test
    public void timetableMarksLessonDaysAndShowsTheChosenDay() throws Exception {
        Activity main = main("Student");
        Calendar seventh = Calendar.getInstance();
        seventh.add(Calendar.MONTH, 1);
        // Calendar.add clamps the day, so adding a month from the 31st stays in next month;
        // setting day 7 afterwards gives the 7th of next month.
        seventh.set(Calendar.DAY_OF_MONTH, 7);
        JsonObject lesson = StubServer.start().state().getAsJsonArray("timetable").get(0).getAsJsonObject().deepCopy();
        // The new lesson's day is a whole-day offset from now. For example, 33.4 days ahead rounds
        // to 33, and Math.round returns a long that is stored as a JSON number.
        lesson.addProperty("day", Math.round((seventh.getTimeInMillis() - System.currentTimeMillis()) / 86400000.0));
        StubServer.start().state().getAsJsonArray("timetable").add(lesson);
        main.findViewById(R.id.tab_4).performClick();
        AppScreens.run(2000);
        GridView menu = (GridView) main.findViewById(R.id.menuGrid);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Opens the entry whose clickId is 1, the timetable; no row view is passed.
            if (((MenuBean) menu.getAdapter().getItem(i)).clickId == 1) menu.performItemClick(null, i, i);
        }
        Activity timetable = AppScreens.next(main);
        assertTrue(AppScreens.text(timetable).contains("第一单元面授"));

        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, 2);
        // An ACTION_UP sent straight to the cell two days ahead selects that day.
        cell(timetable.findViewById(R.id.tx_month_container), day).onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppScreens.run(2000);
        // Two days ahead can fall in the next month. In that case the expected text is the dated
        // schedule heading rather than the lesson name.
        boolean thisMonth = day.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH);
        assertTrue(AppScreens.text(timetable).contains(thisMonth ? "英语角" : new SimpleDateFormat("日程 yyyy-MM-dd").format(day.getTime())));

        TextView month = (TextView) timetable.findViewById(R.id.tx_txv_month);
        // The label is a month number followed by 月, so "3月" gives 3.
        int shown = Integer.parseInt(month.getText().toString().replace("月", ""));
        View today = cell(timetable.findViewById(R.id.tx_month_container), Calendar.getInstance());
        int[] at = new int[2];
        timetable.findViewById(R.id.tx_svw_month_scroll).scrollTo(0, 0);
        today.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 3; i++) { // a quick leftward swipe of 300 px over the month
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events start 10 px inside today's cell and move 100 px left each step, 10 ms apart:
            // x offsets are +10, -90, -190 and -290.
            today.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, at[0] + 10 - 100 * i, at[1] + 10, 0));
        }
        AppScreens.run(2000);
        // The swipe must show the previous month, and January wraps to 12.
        assertEquals((shown == 1 ? 12 : shown - 1) + "月", month.getText().toString());

        // The month grid seen is the last one the screen built, also after a month tap.
        ViewGroup months = timetable.findViewById(R.id.tx_month_container);
        // 0 stands for no click: the grid is checked as first built, then after previous and after
        // next.
        for (int button : new int[] {0, R.id.tx_btn_previous, R.id.tx_btn_next}) {
            if (button != 0) timetable.findViewById(button).performClick();
            AppScreens.run(2000);
            // After each change the container holds only one grid, placed at top 0 and exactly as
            // tall as the container.
            assertEquals(1, months.getChildCount());
            View grid = months.getChildAt(0);
            assertTrue(grid.getTop() == 0 && months.getHeight() == grid.getHeight());
        }
        for (int i = 0; i < 2; i++) timetable.findViewById(R.id.tx_btn_next).performClick(); // to next month, also from December
        AppScreens.run(2000);
        // hasMessage is private and read by reflection. It must be true on the cell for the 7th of
        // next month, the day of the lesson added above.
        Field mark = DateCellView.class.getDeclaredField("hasMessage");
        mark.setAccessible(true);
        // The last child is the grid currently shown.
        assertTrue(mark.getBoolean(cell(months.getChildAt(months.getChildCount() - 1), seventh)));
    }

    @Test
    public void pushIsReceivedAndSwitchedOffAndOn() throws Exception {
        main("Student");
        Application app = RuntimeEnvironment.getApplication();
        // The broadcast targets the app's own package, uses it as category, and carries JSON
        // extras with mainTypeId "1" and a title.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, "{\"mainTypeId\":\"1\",\"title\":\"系统消息\"}"));
        AppScreens.run(500);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TXNoticeDirActivity.class.getName(), opened.getComponent().getClassName());
        // The opened directory screen receives mainTypeId through the DirType extra.
        assertEquals("1", opened.getStringExtra("DirType"));

        // Settings is built on its own. Its private-settings row opens the screen holding the push
        // switch.
        Activity push2 = Robolectric.buildActivity(TXSettingActivity.class).setup().get();
        push2.findViewById(R.id.tx_setting_private_txt).performClick();
        push2 = AppScreens.next(push2);
        push2.findViewById(R.id.more_nr_pic).performClick();
        // Each click on the switch flips the privateset preference and the push service together:
        // 1 with push running, then 0 with push stopped.
        assertEquals(1, AppPreferences.getInstance(push2).getInt("privateset"));
        assertFalse(JPushInterface.isPushStopped(push2));
        push2.findViewById(R.id.more_nr_pic).performClick();
        assertEquals(0, AppPreferences.getInstance(push2).getInt("privateset"));
        assertTrue(JPushInterface.isPushStopped(push2));
    }

    @Test
    public void oldMessageIndexOpensWhenStartedDirectly() throws Exception {
        main("Student");
        // The message index is started directly instead of through the tab, and it must still load
        // and show the score line.
        Activity index = Robolectric.buildActivity(TxMessageIndexActivity.class).setup().get();
        AppScreens.run(2000);
        assertTrue(AppScreens.text(index).contains("大学英语 85分"));
    }
}
