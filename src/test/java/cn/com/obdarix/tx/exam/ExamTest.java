/*
 * Exercises the question screens after a student log-in, with the current user reloaded from the
 * server. It covers a homework folder with its score dialog, exam practice with answer sheet and
 * search, a subject course with a bean purchase, chapter report and review book, and the English B
 * home with its modules. textOf flattens a view tree into bracketed texts, and click picks a list
 * row by that text, so most steps find their target by its visible wording. user1 reads the
 * server's first user back to check that purchases, bean counts and review-book changes reached
 * the server.
 */
package cn.com.obdarix.tx.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.stub.StubServer;
import cn.com.obdarix.tx.AppScreens;
import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.TXLessonDirDetailActivity;
import cn.com.obdarix.tx.activity.lesson.engilshb.OBLEnglishBIndexActivity;
import cn.com.obdarix.tx.activity.lesson.examExercise.TxExamExerciseMainActivity;
import cn.com.obdarix.tx.activity.lesson.subjectLesson.TXSubjectLessonDetailActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.utils.LessonUtils;
import cn.com.obdarix.tx.bean.message.ResPEInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Homework, exam practice, subject question banks, English B. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {

    /**
     * The application reloads the current user right after log-in, before any test opens a screen.
     */
    @Before
    public void logIn() {
        AppScreens.logInStudent();
        ((OBMainApp) RuntimeEnvironment.getApplication()).initCurrentUser();
    }

    /**
     * Collects text depth-first. A TextView gives its text in brackets whatever its own
     * visibility, a visible ViewGroup gives its children's text in order, and any other view or a
     * hidden group gives nothing. A visible row holding texts A and B yields [A][B].
     */
    private static String textOf(View view) {
        if (view instanceof TextView) return "[" + ((TextView) view).getText() + "]";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(textOf(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /**
     * Builds each row afresh through the adapter and clicks the first one whose text contains the
     * string, passing that row and its index. With no match it throws an AssertionError naming the
     * text.
     */
    private static void click(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (textOf(row).contains(text)) {
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError(text + " not in list");
    }

    /** An exercise from a course folder; answer, finish, see the score per question. */
    @Test
    public void homeworkExerciseShowsScoreAfterFinish() throws Exception {
        // A folder resource, type dir with id 6, handed to the folder screen in the resContent
        // extra.
        ResPEInfo dir = new ResPEInfo();
        dir.jResId = 6;
        dir.jResName = "第二单元";
        dir.jResType = "dir";
        Activity folder = AppScreens.open(TXLessonDirDetailActivity.class, new Intent().putExtra("resContent", dir));
        click((ListView) folder.findViewById(R.id.lesson_detail_info_listview), "2.3 单元练习");
        Activity work = AppScreens.next(folder);
        assertTrue(AppScreens.text(work), AppScreens.text(work).contains("I ___ a student."));
        ViewPager pager = (ViewPager) work.findViewById(R.id.homework_pager);
        // The radio choices on the first question's page; the first option is checked directly
        // before moving on.
        ViewGroup choices = (ViewGroup) ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.qestion_qestion_choice_container_view);
        ((android.widget.RadioButton) ((ViewGroup) choices.getChildAt(0)).getChildAt(0)).setChecked(true);
        // Moving to the second page and showing the screen makes that page's finish button
        // available to click.
        pager.setCurrentItem(1);
        AppScreens.run(300);
        AppScreens.show(work);
        View last = pager.getChildAt(1);
        last.findViewById(R.id.examQ_next_btn).performClick();
        String result = textOf(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Only the first question was answered, and the dialog must report 5.0 out of a 10.0
        // total.
        assertTrue(result, result.contains("试卷总分：10.0分\n您本次答题成绩：5.0分"));
        // The next exercise in the same folder must load its own questions, not the previous ones.
        click((ListView) folder.findViewById(R.id.lesson_detail_info_listview), "2.4 单元测验");
        String quiz = AppScreens.text(AppScreens.next(folder));
        assertTrue(quiz, quiz.contains("She ___ to school every day.") && !quiz.contains("I ___ a student."));
    }

    /** Practise a question type, see it on the answer sheet, search the bank from the same screen twice. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the downloaded picture (LEGACY makes up a bitmap for any file)
    public void examExerciseAnswerShowsOnTypeListAndSearchFindsQuestion() throws Exception {
        Intent intent = new Intent().putExtra("lessonName", "大学英语").putExtra("mCourseId", "101");
        Activity main = AppScreens.open(TxExamExerciseMainActivity.class, intent);
        ListView exercises = (ListView) main.findViewById(R.id.lv_exercies);
        // The thumbnail is taken from a row the adapter builds here; the wait ends once a picture
        // is loaded into that view.
        ImageView picture = (ImageView) exercises.getAdapter().getView(0, null, exercises).findViewById(R.id.thumb_img_item_main);
        AppScreens.runUntil(() -> picture.getDrawable() != null);
        assertTrue(picture.getDrawable() != null);
        click(exercises, "单项选择");
        Activity work = AppScreens.next(main);
        assertTrue(AppScreens.text(work), AppScreens.text(work).contains("Choose: I ___ a student."));
        ViewPager pager = (ViewPager) work.findViewById(R.id.vp_tx_sub_jby_pageview);
        ListView options = (ListView) pager.getChildAt(0).findViewById(R.id.exercise_option_list);
        // Choosing option 1 on the first question makes it show on the answer sheet.
        options.performItemClick(null, 1, 1);
        work.findViewById(R.id.btn_tx_choice_type_list).performClick();
        AppScreens.run(1000);
        Activity sheet = AppScreens.next(work);
        assertTrue(AppScreens.text(sheet), AppScreens.text(sheet).contains("Choose: I ___ a student."));

        work.findViewById(R.id.iv_tx_choice_do_search).performClick();
        Activity search = AppScreens.next(work);
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("tall");
        search.findViewById(R.id.tv_search).performClick();
        AppScreens.run(2000);
        AppScreens.show(search);
        assertTrue(AppScreens.text(search), AppScreens.text(search).contains("He ___ tall."));
        ((android.widget.EditText) search.findViewById(R.id.et_search)).setText("student");
        search.findViewById(R.id.tv_search).performClick();
        AppScreens.run(2000);
        String second = AppScreens.text(search);
        assertTrue(second, second.contains("I ___ a student.") && !second.contains("He ___ tall."));

        click(exercises, "阅读理解"); // its reading has no answers of its own
        String reading = AppScreens.text(AppScreens.next(main));
        assertTrue(reading, reading.contains("Read: Tom likes apples."));
    }

    /**
     * Returns the first user's field as JSON text, so numbers come back bare, as in 100, while
     * strings would keep their quotes. The review-book checks search the array's JSON text.
     */
    private static String user1(String key) {
        return StubServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject().get(key).toString();
    }

    /**
     * Clicks, waits 2000 ms and returns the screen that started.
     */
    private static Activity clickAndNext(Activity screen, View view) throws Exception {
        view.performClick();
        AppScreens.run(2000);
        return AppScreens.next(screen);
    }

    /** A subject course: buy the bank with beans, practise a chapter, see the report, review book add and remove. */
    @Test
    public void subjectLessonBuyPractiseAndReviewBook() throws Exception {
        TXSubjectLessonDetailActivity detail = AppScreens.open(TXSubjectLessonDetailActivity.class, lessonIntent("XWYY", "学位英语"));
        assertTrue(AppScreens.text(detail), AppScreens.text(detail).contains("完形填空"));
        // Group 1, child 0 is a chapter that must be bought. Tapping the first dialog brings the
        // balance to 100 beans; the second click offers the exchange, which costs 20, leaving 100
        // - 20 = 80.
        detail.onChildClick(null, null, 1, 0, 0);
        AppScreens.tap("我要学豆");
        AppScreens.run(1000);
        assertEquals("100", user1("copper"));
        detail.onChildClick(null, null, 1, 0, 0);
        AppScreens.tap("确认兑换");
        AppScreens.run(2000);
        assertEquals("恭喜兑换成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("80", user1("copper"));

        // Group 0, child 0 opens practice. The first question's first item is picked, and
        // collecting the second question puts its id 14002 in the server's review book.
        detail.onChildClick(null, null, 0, 0, 0);
        Activity work = AppScreens.next(detail);
        ViewPager pager = (ViewPager) work.findViewById(R.id.view_pager);
        ((ViewGroup) ((ViewGroup) pager.getChildAt(0).findViewById(R.id.layout_items)).getChildAt(0)).getChildAt(0).performClick();
        View second = pager.getChildAt(1);
        second.findViewById(R.id.collect_btn).performClick();
        AppScreens.run(1500);
        assertTrue(user1("reviewbook").contains("14002"));
        Activity report = clickAndNext(work, second.findViewById(R.id.next_btn));
        // One of two answers correct gives 50%, and the one-bean reward takes the balance from 80
        // to 81.
        assertTrue(AppScreens.text(report), AppScreens.text(report).contains("正确率：50%") && AppScreens.text(report).contains("获得1学豆！"));
        assertEquals("81", user1("copper"));

        // The title image in the knowledge panel opens the review book, which lists the one
        // collected question.
        Activity book = clickAndNext(detail, detail.knowledgePanel.getView().findViewById(R.id.common_item_title_iamge));
        assertTrue(AppScreens.text(book), AppScreens.text(book).contains("您需要复习的题目 1 道"));
        click((ListView) book.findViewById(R.id.list), "冠词");
        Activity review = AppScreens.next(book);
        // Cancelling the collection on the review screen drops 14002 from the server's review
        // book.
        review.findViewById(R.id.cancel_collect_btn).performClick();
        AppScreens.run(1500);
        assertTrue(!user1("reviewbook").contains("14002"));
    }

    /** The intent that a selected question-bank course (type 3) starts from the course list. */
    static Intent lessonIntent(String id, String name) {
        TXLessonInfo info = new TXLessonInfo();
        info.jLessonID = id;
        info.jLessonName = name;
        info.jLessonType = 3;
        info.jSelected = true;
        // A newly built blank activity serves only as the context the intent is built from.
        return LessonUtils.buildLessonIntent(Robolectric.buildActivity(Activity.class).setup().get(), info);
    }

    private static OBLEnglishBIndexActivity englishB() throws Exception {
        return AppScreens.open(OBLEnglishBIndexActivity.class, lessonIntent("TKYYB", "英语B题库"));
    }

    /** English B home from its course entry: modules and circle post, the chapter tree, the course notices. */
    @Test
    public void englishBHomeOpensKnowledgeTreeAndNotices() throws Exception {
        OBLEnglishBIndexActivity index = englishB();
        String text = AppScreens.text(index);
        assertTrue(text, text.contains("[备考专题] [英语B考前冲刺]") && text.contains("[模拟考试]") && text.contains("求第二单元的听力材料。"));
        // The first top-menu entry opens the chapter tree; the last action-bar button opens the
        // course notices.
        Activity tree = clickAndNext(index, ((ViewGroup) index.findViewById(R.id.top_menu_scroller)).getChildAt(0));
        assertTrue(AppScreens.text(tree), AppScreens.text(tree).contains("词汇与结构"));
        ViewGroup bar = (ViewGroup) index.mActionBar.getRoot().findViewById(R.id.actionbar_btn_fun_container_layout);
        Activity notices = clickAndNext(index, bar.getChildAt(bar.getChildCount() - 1));
        assertTrue(AppScreens.text(notices), AppScreens.text(notices).contains("英语B报名通知"));
    }

    /** I4: the English B simulation-exam module lists the simulation packages from the server. */
    @Test
    public void simulationExamModuleListsPackages() throws Exception {
        OBLEnglishBIndexActivity index = englishB();
        android.widget.GridView grid = (android.widget.GridView) index.findViewById(R.id.menu_grid);
        // The second grid cell opens the simulation-exam list.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Activity exams = AppScreens.next(index);
        assertTrue(AppScreens.text(exams), AppScreens.text(exams).contains("模拟考试大礼包"));
    }

    /** I4: with the VIP bank bought, the VIP entry of English B lists the bought question banks. */
    @Test
    public void boughtVipEntryListsQuestionBanks() throws Exception {
        // Bank 2 is added to the first user's bought list before the screen opens, so the VIP
        // entry lists the bought banks.
        StubServer.start().state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("bought").add("2");
        OBLEnglishBIndexActivity index = englishB();
        Activity vip = clickAndNext(index, ((ViewGroup) index.findViewById(R.id.top_menu_scroller)).getChildAt(2));
        assertTrue(AppScreens.text(vip), AppScreens.text(vip).contains("高频单选"));
    }
}
