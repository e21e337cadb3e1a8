/*
 * Walks through English B offline practice after a student log-in. The VIP bank is added to the
 * first user's bought list, and a bank is downloaded from the VIP screen and opened. One answer is
 * chosen and read back from the local database, and the answer card, menu pop-up, back and
 * page-number controls are driven by AppScreens.touch. The practice screen is the hub: each
 * control is touched on it, and AppScreens.next gives the screen that control started.
 */
package cn.com.obdarix.tx.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.activeandroid.query.Select;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.engilshb.OBLEnglishBIndexActivity;
import cn.com.obdarix.tx.activity.lesson.engilshb.TxEngAnswerCardActivity;
import cn.com.obdarix.tx.activity.lesson.engilshb.TxEngBDoActivity;
import cn.com.obdarix.tx.activity.lesson.engilshb.TxEngBResultActivity;
import cn.com.obdarix.tx.db.model.UserAnswer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** English B offline practice on a downloaded question bank. */
@RunWith(RobolectricTestRunner.class)
public class EnglishBOfflineTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the screen's PNG shows the toolbar's controls
    public void downloadedBankShowsFirstQuestionStoresAnswerAndItsControlsWorkByTouch() throws Exception {
        AppScreens.logInStudent();
        // Bank 2 is granted on the server first; initCurrentUser then reloads the user so the app
        // sees it as bought.
        StubServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("bought").add("2");
        ((OBMainApp) RuntimeEnvironment.getApplication()).initCurrentUser();
        OBLEnglishBIndexActivity index = Robolectric.buildActivity(OBLEnglishBIndexActivity.class,
                ExamTest.lessonIntent("TKYYB", "英语B题库")).setup().get();
        ViewGroup menu = index.findViewById(R.id.top_menu_scroller);
        // The top menu fills asynchronously, so its third child is clicked only once it exists.
        AppScreens.runUntil(() -> menu.getChildCount() > 2);
        menu.getChildAt(2).performClick();
        AppScreens.run(2000);
        Activity vip = AppScreens.next(index);
        ListView list = (ListView) vip.findViewById(R.id.vip_hight_frequency_lv);
        // Taps the first row's status view to download that bank, then allows 4000 ms for the
        // download.
        list.getAdapter().getView(0, null, list).findViewById(R.id.id_table_list_item_tv_status_bank).performClick();
        AppScreens.run(4000);
        // Clicking the row itself, once downloaded, opens the practice screen.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        AppScreens.run(2000);
        Activity practice = AppScreens.next(vip);
        assertTrue(AppScreens.text(practice), AppScreens.text(practice).contains("I ___ a teacher."));
        // The options of the page whose view id is 0 inside the pager.
        ListView options = (ListView) practice.findViewById(R.id.pager).findViewById(0).findViewById(R.id.list);
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        AppScreens.run(500);
        // The answer is stored by ActiveAndroid under DBId QType_2_1, and its value 1 matches the
        // option clicked at position 1.
        UserAnswer answer = new Select().from(UserAnswer.class).where("DBId = ?", "QType_2_1").executeSingle();
        assertEquals("1", answer.answer);
        // The reading's sub-question is a page once: two questions and the reading, as the VIP row counts.
        assertEquals(3, ((ViewPager) practice.findViewById(R.id.pager)).getAdapter().getCount());
        // The screen is shown before any touch, since the touches go through its window.
        AppScreens.show(practice);
        AppScreens.touch(practice.findViewById(R.id.shared));
        Activity card = AppScreens.next(practice);
        assertEquals(TxEngAnswerCardActivity.class, card.getClass());
        // Card rows 1 to 3 open the practice screen at pages 0 to 2; row 2, for example, yields
        // page 1. Each started intent is taken from the card and built into a new
        // TxEngBDoActivity.
        for (int row = 1; row <= 3; row++) {
            ((ListView) card.findViewById(R.id.contentlist)).performItemClick(null, row, 0);
            Activity opened = Robolectric.buildActivity(TxEngBDoActivity.class, shadowOf(card).getNextStartedActivity()).setup().get();
            assertEquals(row - 1, ((ViewPager) opened.findViewById(R.id.pager)).getCurrentItem());
        }
        AppScreens.touch(practice.findViewById(R.id.menu));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView submit = (TextView) popup.getContentView().findViewById(R.id.submit);
        assertEquals("提交", submit.getText().toString());
        submit.performClick();
        assertEquals(TxEngBResultActivity.class, AppScreens.next(practice).getClass());
        // The menu is opened again on the same practice screen after submit, since the result
        // screen started separately.
        AppScreens.touch(practice.findViewById(R.id.menu));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.gotoweb).performClick();
        Activity web = AppScreens.next(practice);
        assertEquals("http://web.example/engb/gaopin.html", shadowOf((WebView) web.findViewById(R.id.tx_more_first_web_id)).getLastLoadedUrl());
        assertFalse(practice.isFinishing());
        // Back finishes the practice screen, yet the page-number touch after it still starts the
        // recite screen with the same question.
        AppScreens.touch(practice.findViewById(R.id.back));
        assertTrue(practice.isFinishing());
        AppScreens.touch(practice.findViewById(R.id.pagenum));
        Activity recite = AppScreens.next(practice);
        assertTrue(AppScreens.text(recite), AppScreens.text(recite).contains("I ___ a teacher."));
    }
}
