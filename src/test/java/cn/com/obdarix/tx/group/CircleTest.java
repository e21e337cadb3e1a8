/*
 * Drives the circle tab of the student's main screen under Robolectric and checks both what each
 * screen shows and what the JSON state behind StubServer.start().state() holds after the user
 * acts. Setup logs in, builds the main activity, taps the circle tab, lets two seconds of looper
 * time pass and keeps the GroupFragment and its view. Each test then clicks rows and buttons,
 * advances time with AppScreens.run and takes the next started screen with AppScreens.next. The
 * helpers text, rows and click flatten views to their text, so rows are found by the words they
 * contain rather than by position. Tests also edit the server arrays directly to seed posts,
 * replies and board hours before the app loads them.
 */
package cn.com.obdarix.tx.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXMainActivity;
import cn.com.obdarix.tx.activity.group.AlbumActivity;
import cn.com.obdarix.tx.activity.group.ClassNumberActivity;
import cn.com.obdarix.tx.activity.TXTabServiceActivity;
import cn.com.obdarix.tx.activity.group.OBLSpeakListActivity;
import cn.com.obdarix.tx.activity.group.TXSpeakDetailActivity;
import cn.com.obdarix.tx.fragment.GroupFragment;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The circle tab against the server stand-in: what the screens show and what the user's acts change. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    /**
     * Built in setup; tab and group are assigned only when a GroupFragment is among the activity's
     * fragments, so they stay null otherwise.
     */
    private Activity main;
    private View tab;
    private GroupFragment group;

    @Before
    public void openCircleTab() {
        AppScreens.logInStudent();
        main = Robolectric.buildActivity(TXMainActivity.class).setup().get();
        main.findViewById(R.id.tab_3).performClick();
        // Advances the main looper two seconds so the tab's board list has loaded before the
        // fragments are searched.
        AppScreens.run(2000);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Assigns group and tab in one expression; if several GroupFragments were present, the
            // last one in the list would win.
            if (f instanceof GroupFragment) tab = (group = (GroupFragment) f).getView();
        }
    }

    /** Clicks the row of the list whose text holds the given words. */
    private static void click(ListView list, String words) {
        // Every row whose text matches is clicked, not just the first, and nothing happens when no
        // row matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter with no convert view, so the row is not one
            // of the list's attached children.
            View row = list.getAdapter().getView(i, null, list);
            if (text(row).contains(words)) list.performItemClick(row, i, i);
        }
    }

    private static String text(View v) {
        // A TextView contributes its text plus one space; other leaf views contribute nothing.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        String s = "";
        // Children are visited in order, so a row with TextViews "a" and "b" yields "a b ".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += text(((ViewGroup) v).getChildAt(i));
        return s;
    }

    private static JsonObject find(String table, String key, String value) {
        // Linear scan of the named array; the tests change the returned object and then expect the
        // app to see the change, so the result is treated as the server's own entry.
        for (com.google.gson.JsonElement e : StubServer.start().state().getAsJsonArray(table)) {
            // Values are compared as strings, which is why numeric ids such as "13" or "502" are
            // passed in quotes.
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private static ListView feed(Activity board) {
        // The pull-to-refresh widget wraps the real ListView; unwrapping gives the adapter and
        // item clicks the tests need.
        return ((PullToRefreshListView) board.findViewById(R.id.speakThreadRecommendList)).getRefreshableView();
    }

    private Activity openBoard(String name) throws Exception {
        // The board is chosen from the circle tab's list, and the screen it opens is expected to
        // be started from main.
        click((ListView) tab.findViewById(R.id.list), name);
        return AppScreens.next(main);
    }

    @Test
    public void boardsWithUnreadCountsAdsAndAnonymousBoard() throws Exception {
        ListView list = (ListView) tab.findViewById(R.id.list);
        // Position 1 of the board list is expected to be the English board, carrying an unread
        // count of 2.
        View english = list.getAdapter().getView(1, null, list);
        assertEquals("大学英语圈", ((TextView) english.findViewById(R.id.tv_groupname)).getText().toString());
        assertEquals("2", ((TextView) english.findViewById(R.id.group_list_new)).getText().toString());
        // The first child of the huatitpoic container is the ad pager; its adapter holding two
        // pages is the check.
        assertEquals(2, ((android.support.v4.view.ViewPager) ((ViewGroup) tab.findViewById(R.id.huatitpoic)).getChildAt(0)).getAdapter().getCount());
        click(list, "匿名树洞");
        // Choosing anonymous entry should produce a toast that names the new anonymous identity
        // before the board opens.
        AppScreens.tap("匿名进入");
        AppScreens.run(2000);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("您在匿名树洞的新身份:匿名同学"));
        Activity anonymous = AppScreens.next(main);
        assertEquals(OBLSpeakListActivity.class, anonymous.getClass());
        anonymous.findViewById(20150108).performClick();
        Activity speak = AppScreens.next(anonymous);
        ((EditText) speak.findViewById(R.id.input_content)).setText("树洞里的话");
        speak.findViewById(130000010).performClick();
        // Runs the looper until the writing screen finishes, which happens only after the post has
        // been sent.
        AppScreens.runUntil(speak::isFinishing);
        // Clears the stored anonymous choice so the next click on the board shows the entry choice
        // again.
        main.getSharedPreferences("Anonymous", 0).edit().clear().commit();
        click(list, "匿名树洞");
        AppScreens.tap("实名进入");
        AppScreens.run(2000);
        assertEquals("您在匿名树洞的新身份:张三", ShadowToast.getTextOfLatestToast());
        Activity named = AppScreens.next(main);
        assertEquals(OBLSpeakListActivity.class, named.getClass());
        String feed = rows(feed(named)); // a post keeps the name it was written under
        // The earlier post keeps its anonymous name even though the reader entered under the real
        // name.
        assertTrue(feed, feed.contains("树洞里的话") && feed.contains("匿名同学") && !feed.contains("张三"));

        // Reads the local hour; the board's opening window is moved so it starts one hour later
        // and ends two hours later.
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        // The modulo wraps around midnight, e.g. at hour 9 the window is 10:00 to 11:00, and at
        // hour 23 it is 00:00 to 01:00.
        find("boards", "boardId", "13").addProperty("sTime", String.format("%02d:00", (hour + 1) % 24));
        find("boards", "boardId", "13").addProperty("eTime", String.format("%02d:00", (hour + 2) % 24));
        // The test relies on this call to make the fragment pick up the edited hours before the
        // board is clicked again.
        group.onActivityResult(799, 0, null);
        AppScreens.run(1500);
        click(list, "匿名树洞");
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("抱歉，正在清理，限时开放时间:"));
        // When the board is closed, the dialog shows the limited opening hours with its positive
        // button hidden, and no screen is started.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).isShown());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void feedShowsPostsLikeAndSignUpReachTheServerAndPullAndScrollLoadNewPosts() throws Exception {
        Activity board = openBoard("大学英语圈");
        ListView feed = feed(board);
        // Row 2 of the feed is the listening-material post, which is speak 502 in the server
        // state.
        View row = feed.getAdapter().getView(2, null, feed);
        assertTrue(text(row).contains("求第二单元的听力材料。"));
        row.findViewById(R.id.tv_bo_support_count1).performClick();
        AppScreens.run(1500);
        // Tapping the like count must reach the server, so user 1001 then appears in post 502's
        // likes.
        assertTrue(find("speaks", "id", "502").get("likes").toString().contains("1001"));
        // performClick returns false when no click listener is set, which is how the missing class
        // home is detected.
        assertFalse(((OBLSpeakListActivity) board).headerView.performClick()); // a course board has no class home
        // Adds sixteen copies of post 502 with ids 510 to 525 and contents 新帖10 to 新帖25, e.g. i =
        // 10 gives id "510".
        for (int i = 10; i < 26; i++) {
            JsonObject post = find("speaks", "id", "502").deepCopy();
            post.addProperty("id", "5" + i);
            post.addProperty("content", "新帖" + i);
            StubServer.start().state().getAsJsonArray("speaks").add(post);
        }
        PullToRefreshListView pull = board.findViewById(R.id.speakThreadRecommendList);
        long t = SystemClock.uptimeMillis();
        // A synthetic drag: down at y 10, two moves to y 400, then up at y 400, all at x 50 with
        // one timestamp, to pull the list down and refresh it.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        AppScreens.run(1500);
        String firstPage = rows(feed);
        // After the refresh, the first page holds the earliest added post but not the last, so the
        // feed loads in pages.
        assertTrue(firstPage, firstPage.contains("新帖10") && !firstPage.contains("新帖25"));
        // Jumping to the last row and then reporting an idle scroll state is what makes the list
        // load its next page.
        feed.setSelection(feed.getCount() - 1);
        AppScreens.run(200);
        pull.onScrollStateChanged(feed, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppScreens.run(1500);
        // The next page brings in the remaining added posts.
        assertTrue(rows(feed).contains("新帖25"));
        Activity clazz = openBoard("2025秋计算机1班");
        clazz.findViewById(R.id.sign_up_button).performClick();
        AppScreens.run(1500);
        // In the class board, signing up must change the button's label once the server answers.
        assertEquals("已 签 到", ((TextView) clazz.findViewById(R.id.sign_up_button)).getText().toString());
    }

    private static String rows(ListView list) {
        String rows = "";
        // Concatenates every adapter row's text, including rows that are not laid out on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows += text(list.getAdapter().getView(i, null, list));
        return rows;
    }

    @Test
    public void replyToAPostAndToAReplyAndReportBoth() throws Exception {
        Activity board = openBoard("大学英语圈");
        click(feed(board), "求第二单元的听力材料");
        Activity post = AppScreens.next(board);
        // The report popup is checked here first, before replying, and each report must close its
        // popup and show the thanks toast.
        report(post.findViewById(R.id.iv_bind_speak_action_button));
        assertTrue(AppScreens.text(post).contains("在第二单元资源里。"));
        ((EditText) post.findViewById(R.id.et_txspeak_replyinput)).setText("谢谢！");
        post.findViewById(R.id.bt_reply_send).performClick();
        AppScreens.run(1500);
        // The new comment is stored against post 502.
        assertEquals("502", find("comments", "cContent", "谢谢！").get("speakId").getAsString());
        assertTrue(AppScreens.text(post).contains("谢谢！"));
        click((ListView) post.findViewById(R.id.lv_speak_detail), "在第二单元资源里。");
        Activity replies = AppScreens.next(post);
        ((EditText) replies.findViewById(R.id.reply_content_text)).setText("找到了");
        replies.findViewById(R.id.reply_submit_btn).performClick();
        AppScreens.run(1500);
        // A reply to a reply stores the clicked comment's id, 603, as its parent.
        assertEquals(603, find("comments", "cContent", "找到了").get("parentId").getAsInt());
        assertTrue(AppScreens.text(replies).contains("找到了"));
        report(replies.findViewById(R.id.share_btn));

        tab.findViewById(R.id.button_publish_group).performClick();
        Activity mine = AppScreens.next(main);
        ((TXTabServiceActivity) mine).tabView.getChildAt(1).performClick();
        for (int frame = 0; frame < 3; frame++) { // the frames in which the pager settles on the replies page
            AppScreens.run(400);
            ((TXTabServiceActivity) mine).pager.computeScroll();
        }
        AppScreens.run(1500);
        // The user's own reply must be listed, and opening it must show its text.
        click((ListView) mine.findViewById(R.id.community_listview), "谢谢！");
        assertTrue(AppScreens.text(AppScreens.next(mine)).contains("谢谢！"));
    }

    @Test
    public void loadingMoreRepliesAddsTheOlderOnesOnce() throws Exception {
        // Adds twelve copies of comment 603 with ids 620 to 631 and contents 回复10 to 回复21, e.g. i
        // = 21 gives id 631.
        for (int i = 10; i < 22; i++) {
            JsonObject reply = find("comments", "cId", "603").deepCopy();
            reply.addProperty("cId", 610 + i);
            reply.addProperty("cContent", "回复" + i);
            StubServer.start().state().getAsJsonArray("comments").add(reply);
        }
        Activity board = openBoard("大学英语圈");
        click(feed(board), "求第二单元的听力材料");
        TXSpeakDetailActivity post = (TXSpeakDetailActivity) AppScreens.next(board);
        ListView list = (ListView) post.findViewById(R.id.lv_speak_detail);
        // Only the newest replies are shown at first: 回复21 is present and 回复11 is not.
        assertTrue(rows(list), rows(list).contains("回复21") && !rows(list).contains("回复11"));
        // Reports the last row as visible (first 0, visible count equal to total), and the idle
        // state that follows starts loading older replies.
        post.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        post.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppScreens.run(1500);
        String all = rows(list);
        // After loading, the oldest added reply and the original comment appear, and 回复12 occurs
        // exactly once, so no reply is added twice.
        assertTrue(all, all.contains("回复10") && all.contains("在第二单元资源里。") && all.indexOf("回复12") == all.lastIndexOf("回复12"));
    }

    /** Opens the report popup from the given view and taps its 举报. */
    private static void report(View from) {
        from.performClick();
        // The popup is taken from the application shadow as the most recently shown one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((TextView) popup.getContentView().findViewById(R.id.dialog_popmessage_ltxt_title)).performClick();
        AppScreens.run(500);
        // Tapping the title entry must both dismiss the popup and show the thanks toast.
        assertFalse(popup.isShowing());
        assertEquals("感谢您的举报，我们会及时处理", ShadowToast.getTextOfLatestToast());
        // Resets the toast record so later checks cannot match this toast.
        ShadowToast.reset();
    }

    @Test
    public void leaveAndJoinInterestGroups() throws Exception {
        tab.findViewById(R.id.discoverCircle).performClick();
        Activity groups = AppScreens.next(main);
        // The interest group list is opened from the discover entry; the user is already a member
        // of the photography group.
        click((ListView) groups.findViewById(R.id.list_view), "摄影兴趣组");
        Activity joined = AppScreens.next(groups);
        assertTrue(AppScreens.text(joined).contains("退出圈子"));
        // For a joined group the same button leaves it, after which board 21 has no members.
        joined.findViewById(R.id.join_button).performClick();
        AppScreens.run(1500);
        assertEquals("[]", find("boards", "boardId", "21").get("members").toString());
        click((ListView) groups.findViewById(R.id.list_view), "读书会");
        Activity detail = AppScreens.next(groups);
        assertTrue(AppScreens.text(detail).contains("读书、分享、讨论"));
        detail.findViewById(R.id.join_button).performClick();
        AppScreens.run(1500);
        // Joining the reading group adds user 1001 to board 22's members and then opens that
        // board's feed.
        assertTrue(find("boards", "boardId", "22").get("members").toString().contains("1001"));
        assertEquals(OBLSpeakListActivity.class, AppScreens.next(detail).getClass());
    }

    /** The device's pictures as the media store lists them: two photos, with no thumbnail rows. */
    public static class Gallery extends ContentProvider {
        /**
         * Set by the test before any query; each row's file path is this prefix followed by the
         * row id and ".png".
         */
        static String photo;

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(columns);
            // Each row carries five values, so the caller must ask for exactly five columns;
            // thumbnail URIs get an empty cursor, so no photo has a thumbnail.
            if (!uri.getPath().contains("thumbnails")) for (String id : new String[] {"1", "2", "3"}) rows.addRow(new Object[] {id, photo + id + ".png", "photo.png", "camera", "相机"});
            return rows;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void writeAPostWithThreeGalleryPhotosThatHaveNoThumbnailAndSeeThemInTheFeedAndThePostInTheOrderPicked() throws Exception {
        Activity board = openBoard("大学英语圈");
        board.findViewById(20150108).performClick();
        Activity speak = AppScreens.next(board);
        // Photos are written into the writing screen's cache directory, and the provider names
        // them from this prefix.
        Gallery.photo = new File(speak.getCacheDir(), "photo").getPath();
        // Each photo's width is its number, so the stored files tell their order.
        for (int id = 1; id <= 3; id++) ImageIO.write(new BufferedImage(id, 8, BufferedImage.TYPE_INT_RGB), "png", new File(Gallery.photo + id + ".png"));
        // Registers the provider under the authority "media", so media store queries from the app
        // reach it.
        Robolectric.buildContentProvider(Gallery.class).create("media");
        ((GridView) speak.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        Activity albums = AppScreens.next(speak);
        assertEquals(AlbumActivity.class, albums.getClass());
        ((GridView) albums.findViewById(R.id.album_gridview)).performItemClick(null, 0, 0);
        Activity pick = AppScreens.next(albums);
        GridView photos = pick.findViewById(R.id.detail_grid);
        // Ticks photos 1, 2 and 3 in that order, which is the order the stored post must keep.
        for (int i = 0; i < 3; i++) photos.getAdapter().getView(i, null, photos).findViewById(R.id.chk_album_item).performClick();
        pick.findViewById(R.id.option_btn).performClick();
        // Robolectric does not pass results between activities by itself, so each result is handed
        // back one screen at a time: the picker's to the albums, then the albums' to the writer.
        shadowOf(albums).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        shadowOf(speak).receiveResult(albums.getIntent(), shadowOf(albums).getResultCode(), shadowOf(albums).getResultIntent());
        // A photo deleted in the preview that is left with back, not confirmed, stays in the post.
        ((GridView) speak.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        Activity preview = AppScreens.next(speak);
        preview.findViewById(2015092910).performClick();
        preview.onBackPressed();
        shadowOf(speak).receiveResult(preview.getIntent(), shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        ((EditText) speak.findViewById(R.id.input_content)).setText("周末一起复习");
        speak.findViewById(130000010).performClick();
        // Runs the looper until the writer finishes, which happens only after the post and its
        // uploads are sent.
        AppScreens.runUntil(speak::isFinishing);
        assertTrue(speak.isFinishing());
        JsonArray pictures = find("speaks", "content", "周末一起复习").getAsJsonArray("attachPic");
        for (int i = 0; i < 3; i++) {
            // Each stored picture path is a URL; reading it back gives width i + 1, e.g. the
            // second entry must be 2 pixels wide, which proves the order was kept.
            URL picture = new URL(pictures.get(i).getAsJsonObject().get("path").getAsString());
            assertEquals(i + 1, ImageIO.read(picture).getWidth());
        }
        // Tells the board that the writer succeeded, so it reloads the feed.
        shadowOf(board).receiveResult(speak.getIntent(), Activity.RESULT_OK, null);
        AppScreens.run(1500);
        assertPostShowsThreePhotos(board);
        click(feed(board), "周末一起复习");
        Activity post = AppScreens.next(board);
        // The post's own screen must lay out all three images.
        assertEquals(3, ((GridView) post.findViewById(R.id.gv_speakimages)).getChildCount());
        // A freshly opened board must show the post with three photos as well.
        assertPostShowsThreePhotos(openBoard("大学英语圈"));
    }

    /** Scrolls the feed to the new post, below the top post, and checks that its grid has laid out the three photos. */
    private static void assertPostShowsThreePhotos(Activity board) {
        // Selecting position 2 brings the new post to the top, so after layout it is child 0.
        feed(board).setSelection(2);
        AppScreens.run(300);
        View row = feed(board).getChildAt(0);
        assertTrue(text(row).contains("周末一起复习"));
        // getChildCount counts laid-out cells, so this checks that the grid actually rendered
        // three photos.
        assertEquals(3, ((GridView) row.findViewById(R.id.iv_bo_img_grid)).getChildCount());
    }

    @Test
    public void myPostsAndFavourites() throws Exception {
        tab.findViewById(R.id.button_publish_group).performClick();
        Activity mine = AppScreens.next(main);
        // The personal screen opens on the user's own posts.
        assertTrue(AppScreens.text(mine).contains("今天拍的夕阳。"));
        for (View v : mine.getWindow().getDecorView().getTouchables()) {
            // Every touchable view labelled 收藏 is clicked to switch to the favourites list.
            if (v instanceof TextView && "收藏".equals(((TextView) v).getText().toString())) v.performClick();
        }
        AppScreens.run(1500);
        assertTrue(AppScreens.text(mine).contains("求第二单元的听力材料。"));
    }

    private Activity classHome() throws Exception {
        OBLSpeakListActivity board = (OBLSpeakListActivity) openBoard("2025秋计算机1班");
        // In a class board the header opens the class home, which a course board lacks.
        board.headerView.performClick();
        return AppScreens.next(board);
    }

    @Test
    public void classHomeShowsRankAndDonationReachesTheServer() throws Exception {
        Activity home = classHome();
        // The class home shows the class name and, later in its text, the student's name in the
        // ranking.
        assertTrue(AppScreens.text(home).matches(".*2025秋计算机1班.*张三.*"));
        home.findViewById(R.id.my_account_layout).performClick();
        Activity donate = AppScreens.next(home);
        ((EditText) donate.findViewById(R.id.amount_input)).getText().append("三十");
        donate.findViewById(R.id.donate_button).performClick();
        assertEquals("请输入要捐献的学豆数量", ShadowToast.getTextOfLatestToast());
        ((EditText) donate.findViewById(R.id.amount_input)).setText("5");
        donate.findViewById(R.id.donate_button).performClick();
        AppScreens.run(1500);
        // Donating 5 beans must reach the server, where class C1's aCopper then reads 50.
        assertEquals(50, find("clazz", "cId", "C1").get("aCopper").getAsInt());
    }

    @Test
    public void rankBeansMedalsMembersAndAnInviteCodeFromTheClassHome() throws Exception {
        Activity home = classHome();
        home.findViewById(R.id.rank_more).performClick();
        // The rank screen states the student's contribution and place.
        assertTrue(AppScreens.text(AppScreens.next(home)).contains("你贡献了120积分,排第1名"));
        home.findViewById(R.id.copper_text).performClick();
        assertTrue(AppScreens.text(AppScreens.next(home)).contains("班级签到奖励"));
        home.findViewById(R.id.medal_more).performClick();
        Activity medals = AppScreens.next(home);
        GridView grid = medals.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Activity medal = AppScreens.next(medals);
        medal.findViewById(R.id.button_enter).performClick();
        // A medal's entry button leads to a screen that lists the medal's holders.
        assertTrue(AppScreens.text(AppScreens.next(medal)).contains("[李四]"));
        for (View v : home.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && "邀请他".equals(((TextView) v).getText().toString())) v.performClick();
        }
        AppScreens.run(1500);
        // The invite action starts a share screen whose text contains class C1's invite code.
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra("shareContext").contains("INV-C1"));
    }

    @Test
    public void signInTaskEarnsCreditAndInviteTaskLeadsToTheMembers() throws Exception {
        Activity home = classHome();
        home.findViewById(R.id.credit_text).performClick();
        Activity credits = AppScreens.next(home);
        LinearLayout tasks = credits.findViewById(R.id.task_container);
        // The first task, signing in, earns credit: class C1's aCredit becomes 322, and the credit
        // screen shows the new value.
        tasks.getChildAt(0).findViewById(R.id.task_button).performClick();
        AppScreens.run(1500);
        assertEquals(322, find("clazz", "cId", "C1").get("aCredit").getAsInt());
        assertTrue(AppScreens.text(credits).contains("[322]"));
        // The third task opens the invite screen, whose submit button leads to the class members
        // list.
        tasks.getChildAt(2).findViewById(R.id.task_button).performClick();
        Activity invite = AppScreens.next(credits);
        invite.findViewById(R.id.submit).performClick();
        assertEquals(ClassNumberActivity.class, AppScreens.next(invite).getClass());
    }
}
