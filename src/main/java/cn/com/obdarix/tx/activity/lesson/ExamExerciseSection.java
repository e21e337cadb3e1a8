/*
 * Backs the exam-exercise list on the lesson detail screen. Construction inflates the layout and
 * requests the current user's profile, which PersonInfoCallback later stores in personInfo. A
 * tapped row either opens the exercise directly or, when it costs coins and is not yet exchanged,
 * shows a dialog. With enough coins, confirming goes through ExchangeDialogListener and
 * ExchangeCallback back to openExercise; otherwise EarnCoinDialogListener offers the task screen.
 * setExerciseEnabled(false) routes every tap to the join dialog instead.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.examExercise.ExerciseInfo;
import cn.com.obdarix.tx.activity.lesson.examExercise.TxExamExerciseDoActivity;
import cn.com.obdarix.tx.bean.ExamExerciseCommentBean;
import cn.com.obdarix.tx.bean.message.ExamExerciseInfo;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.CoinBalance;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.ExamExerciseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public final class ExamExerciseSection implements AdapterView.OnItemClickListener {

    /**
     * When false, every row tap shows the join dialog instead of opening or exchanging; it starts
     * true.
     */
    private boolean enabled = true;
    /**
     * Local coin count used for the balance check while personInfo is still null; ExchangeCallback
     * subtracts spent coins from it.
     */
    CoinBalance coinManager;
    /**
     * One listener is shared by every earn-coins dialog because it needs no per-exercise data.
     */
    private DialogInterface.OnClickListener earnCoinListener = new EarnCoinDialogListener(this);
    ExamExerciseAdapter exerciseAdapter;
    ExamExerciseCommentBean commentBean;
    TXLessonDetialActivity activity;
    String lessonId;
    ListView listView;
    String intentString;
    /**
     * Null until the profile request succeeds; once set, its coin total is used instead of
     * coinManager.
     */
    PersonInfo personInfo;
    LinearLayout footerLayout;
    ArrayList<ExamExerciseInfo> exercises;
    View rootView;
    View headerView;
    
    
    /**
     * The activity must be a TXLessonDetialActivity, or the cast throws ClassCastException.
     * courseId becomes lessonId, and refer is kept for the question-bank link.
     */
    public ExamExerciseSection(Activity activity, String refer, String courseId) {
        this.activity = (TXLessonDetialActivity) activity;
        rootView = this.activity.getLayoutInflater().inflate(R.layout.activity_lessondetail_examexercise_layout, null);
        lessonId = courseId;
        intentString = refer;
        coinManager = new CoinBalance();
        RequestSender requestSender = new RequestSender();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", OBMainApp.currentUser.jPlatformId);
        // The profile arrives asynchronously, so taps before the reply check the balance against
        // coinManager.
        requestSender.send("classmate/user/get.json", params, RequestType.Get_PersonInfo, 1, new PersonInfoCallback(this));
    }

    /**
     * Builds an ExerciseInfo for this course, starting at question 0 in mode 1. It then launches
     * the exercise screen with request code 300, so the result returns to the activity's
     * onActivityResult.
     */
    void openExercise(ExamExerciseInfo info) {
        ExerciseInfo exerciseInfo = new ExerciseInfo();
        exerciseInfo.courseId = lessonId;
        exerciseInfo.index = 0;
        exerciseInfo.title = info.jLessonName;
        exerciseInfo.exerciseId = info.ExamExerciseId;
        exerciseInfo.mode = 1;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        intent.setClass(activity, TxExamExerciseDoActivity.class);
        bundle.putSerializable("ExerciseInfo", exerciseInfo);
        bundle.putInt("ExamExercisetotalCount", info.ExamExercisetotalCount);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 300);
    }

    /**
     * Only the value 1 shows the footer. Any other value hides it with GONE, which also removes
     * the space it takes up.
     */
    public final void setFooterVisibility(int visible) {
        if (visible == 1) {
            footerLayout.setVisibility(View.VISIBLE);
        } else {
            footerLayout.setVisibility(View.GONE);
        }
    }

    public final void setExerciseEnabled(boolean enable) {
        this.enabled = enable;
    }

    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

        if (!enabled) {
            activity.showJoinDialog();
        } else {
            // The list position counts header views, so they are subtracted; with one header, a
            // tap at position 3 reads exercises index 2.
            ExamExerciseInfo info = exercises.get(pos-listView.getHeaderViewsCount());
            // A cost of 0 or an already exchanged exercise skips the dialogs and opens directly.
            if (info.copperNum > 0 && !info.hasExchange) {
                // Without the profile, the local count decides: 30 coins against a cost of 50
                // shows the earn-coins dialog, while 60 shows the exchange dialog.
                if (personInfo == null) {
                    if (coinManager.getTotalCoin() < info.copperNum) {
                        // The message gives the current balance and the cost of unlocking the rest
                        // of this course's question bank. The two branches differ only in button
                        // labels and listener.
                        String msg = "您当前学豆为" + coinManager.getTotalCoin() + "个\n需要" + info.copperNum + "学豆可以开启本课程剩余全部题库啦";
                        CommonUiUtils.getInstance().showDialogWithTwoButtons(activity, msg,
                                "赚学豆", "关闭", earnCoinListener);
                    } else {
                        String msg = "您当前学豆为" + coinManager.getTotalCoin()
                                + "个\n需要" + info.copperNum + "学豆可以开启本课程剩余全部题库啦";
                        // A new ExchangeDialogListener is created per tap so it carries the
                        // exercise that was chosen.
                        CommonUiUtils.getInstance().showDialogWithTwoButtons(activity, msg,
                                "确认兑换", "关闭", new ExchangeDialogListener(this, info));
                    }
                } else {
                    // Same decision as above, but using the coin total from the server's profile.
                    if (personInfo.jTotalCoin < info.copperNum) {
                        String msg = "您当前学豆为" + personInfo.jTotalCoin + "个\n需要" + info.copperNum
                                + "学豆可以开启本课程剩余全部题库啦";
                        CommonUiUtils.getInstance().showDialogWithTwoButtons(activity, msg,
                                "赚学豆", "关闭", earnCoinListener);
                    } else {
                        String msg = "您当前学豆为" + personInfo.jTotalCoin + "个\n需要" + info.copperNum
                                + "学豆可以开启本课程剩余全部题库啦";
                        CommonUiUtils.getInstance().showDialogWithTwoButtons(activity, msg,
                                "确认兑换", "关闭", new ExchangeDialogListener(this, info));
                    }
                }
            } else {
                openExercise(info);
                // The click is tracked only on the path that opens the exercise without a dialog.
                activity.trackQmtkClick(info.jLessonName);
            }
        }
    }
}
