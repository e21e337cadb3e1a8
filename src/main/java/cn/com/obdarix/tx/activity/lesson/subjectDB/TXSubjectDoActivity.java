/*
 * Runs a practice session over the questions of one knowledge point, which arrives in the
 * "KnowledgeInfo" extra. initLoadData requests the questions once, either from exercises or from
 * the review book, and receiveResponse stores the parsed exerciseInfo; showQuestions then builds
 * one TXSubjectQuestionLayout page per question in the ViewPager. The next button collects the
 * answers, grouping them when the question type is 2, and submits them; a successful submit opens
 * TXSubjectResultActivity, whose result code can reset the session, close it or show it again with
 * all analyses. Collect buttons add the current question to the review book or remove it.
 */
package cn.com.obdarix.tx.activity.lesson.subjectDB;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjeceItem;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectExerciseInfo;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectKnowledgePointInfo;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectResultCode;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectResultItem;
import cn.com.obdarix.tx.parser.SubjectExerciseParser;
import cn.com.obdarix.tx.parser.TaskValueResponse;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.views.adapter_tx.TXTabActivityPageAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 章节练习、课后复习练习界面
 */
public class TXSubjectDoActivity extends OBLServiceMainActivity implements
        View.OnClickListener {
    /** 练习说明信息 */
    private TXSubjectKnowledgePointInfo knowledgePointInfo;
    /** 返回练习结果信息 */
    TXSubjectExerciseInfo exerciseInfo;
    /** 提交后每道题目的结果信息 */
    private ArrayList<TXSubjectResultItem> resultItems;
    /**
     * Set after a successful submit or when the result page asks for the review view; while true,
     * leaving skips the confirm dialog.
     */
    private boolean submitted = false;
    private float lastX = 0, lastY = 0;
    /**
     * Makes initLoadData send its request only once; result code 2001 sets it back to false so
     * that the next call fetches again.
     */
    private boolean requestSent = false;
    private ArrayList<Float> xHistory = new ArrayList<Float>();
    private ArrayList<Float> yHistory = new ArrayList<Float>();
    /**
     * Holds one TXSubjectQuestionLayout per question, in list order, so a pager index is also an
     * index into exerciseInfo's item list.
     */
    private ArrayList<View> pageViews;
    private TXTabActivityPageAdapter pageAdapter;
    TextView pageIndicator;
    ViewPager viewPager;
    private ImageView backButton;
    /**
     * The positive button closes the screen and the negative button cancels the dialog; any other
     * button does nothing.
     */
    private DialogInterface.OnClickListener exitListener =
        new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                finish();
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.cancel();
            }
        }
    };
    /**
     * requestWindowFeature comes before super.onCreate and setContentView because window features
     * cannot be requested once content has been added.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setClassName(this);
        
        setContentView(R.layout.cei_tx_subject_question_activity_host);
        // The KnowledgeInfo extra must be present, since its fields are read a few lines below to
        // set the title.
        knowledgePointInfo = (TXSubjectKnowledgePointInfo) (getIntent().getExtras().getSerializable("KnowledgeInfo"));
        requestSent = false;
        pageViews = new ArrayList<View>();
        // initialize the viewpager
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pageAdapter = new TXTabActivityPageAdapter(pageViews);
        viewPager.setAdapter(pageAdapter);
        viewPager.setOnPageChangeListener(new PagerListener(this));
        TextView title = (TextView) findViewById(R.id.subjectDbTitle);
        // The knowledge name is parsed as HTML, so any markup in it is rendered rather than shown
        // as text.
        title.setText(Html.fromHtml(knowledgePointInfo.mKnowledgeName));
        // initialize back button
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        // initialize page Indicator
        pageIndicator = (TextView) findViewById(R.id.subjectPageIndicator);
    }
    @Override protected void onResume() {
        super.onResume();
    }
    /**
     * Back goes through confirmExit and is consumed here; other keys are passed on to super.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Rebuilds every question page from exerciseInfo. If the list is null or empty, or
     * mTotalRecords is zero or differs from the list size, the screen closes instead; for example,
     * 10 records with 9 items finishes the activity.
     */
    private void showQuestions() {
        ArrayList<TXSubjeceItem> questions = exerciseInfo.getSubjectItemList();
        int totalSize = exerciseInfo.mTotalRecords;
        if (questions == null || questions.size() == 0 || totalSize == 0
            || totalSize != questions.size()) {
            finish();
            return;
        }
        if (pageViews.size() > 0) {
            pageViews.clear();
        }
        // Notifying once with the list empty and again after it is filled lets the pager see both
        // the removal of old pages and the new ones.
        pageAdapter.notifyDataSetChanged();
        for (int i = 0; i < totalSize; ++i) {
            pageViews.add(new TXSubjectQuestionLayout(this, questions.get(i), i + 1));
            ((TXSubjectQuestionLayout) pageViews.get(i)).setButtonListener(this);
            // Only the last page, index totalSize - 1, gets the next listener and shows the answer
            // panel; with 5 questions that is page 4.
            if (i == exerciseInfo.mTotalRecords - 1) {
                ((TXSubjectQuestionLayout) pageViews.get(i)).setNextListener(this);
                ((TXSubjectQuestionLayout) pageViews.get(i)).showAnswerPanel();
            }
        }
        pageAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
        // The format string receives the current page plus one and the total, so the first page of
        // 5 questions passes 1 and 5.
        String indicatorString = ResourceUtils.getFormattedString(this, R.string.subject_practice_indicator,
                (viewPager.getCurrentItem() + 1), totalSize);
        pageIndicator.setText(Html.fromHtml(indicatorString));
    }
    /**
     * Dispatches by view id for the back button and for the buttons on the question pages: back,
     * showing or hiding the analysis, submitting, and adding the current question to the review
     * book or removing it.
     */
    @Override public void onClick(View v) {
        if (v.getId() == R.id.back) {
            confirmExit();
        } else if (v.getId() == R.id.subjectdb_confirm_btn) {
            int current = viewPager.getCurrentItem();
            View analysisView = (View) ((TXSubjectQuestionLayout) pageViews
                    .get(current)).findViewById(R.id.layout_analysis);
            // The confirm button shows or hides the analysis layout of the page that is currently
            // visible.
            if (analysisView.getVisibility() == View.GONE) {
                analysisView.setVisibility(View.VISIBLE);
            } else {
                analysisView.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.next_btn) {
            // resultItemArray is what gets submitted, while resultItems keeps every per-question
            // result for the result page; it is cleared first so that a second submit does not
            // keep entries from the first.
            ArrayList<TXSubjectResultItem> resultItemArray = new ArrayList<TXSubjectResultItem>();
            int totalSize = exerciseInfo.getSubjectItemList().size();
            if (resultItems == null) {
                resultItems = new ArrayList<TXSubjectResultItem>();
            } else {
                resultItems.clear();
            }
            switch (knowledgePointInfo.mQuestionType) {
            // Types 1 and 3 submit one result per question, in page order, and both lists receive
            // the same items.
            case 1: case 3:
                for (int i = 0; i < totalSize; ++i) {
                    TXSubjectResultItem item = ((TXSubjectQuestionLayout) pageViews.get(i))
                            .getResult();
                    resultItemArray.add(item);
                    resultItems.add(item);
                }
                break;
            case 2:
                // 每组子题合并为一条提交结果，全部答对才算正确
                int itemSize = 5;
                // Groups hold 5 sub-questions, or 20 when the knowledge point starts with XWYY:04.
                // Integer division drops any remainder: 23 pages in groups of 5 make 4 groups over
                // pages 0 to 19, and pages 20 to 22 go into neither list.
                if (knowledgePointInfo.mKnowledgePoint.startsWith("XWYY:04")) {
                    itemSize = 20;
                }
                for (int i = 0; i < totalSize / itemSize; ++i) {
                    TXSubjectResultItem item = new TXSubjectResultItem();
                    item.mIsCorrect = true;
                    item.mQuestionId = 0;
                    for (int j = i * itemSize; j < i * itemSize + itemSize; ++j) {
                        TXSubjectResultItem subItem = ((TXSubjectQuestionLayout) pageViews.get(j))
                                .getResult();
                        item.mIsCorrect = item.mIsCorrect && subItem.mIsCorrect;
                        // item中记录最后一个子题的QuestionId
                        item.mQuestionId = subItem.mQuestionId;
                        resultItems.add(subItem);
                    }
                    resultItemArray.add(item);
                }
                break;
            // Any other question type submits an empty list and leaves resultItems empty.
            default:
                break;
            }
            this.showLoadingProgress(this, R.string.know_data_loading);
            // categoryId is the first 8 characters for TKYYB points and the first 7 for XWYY
            // points, and null otherwise; "XWYY:04:12" gives "XWYY:04". The point must be at least
            // that long, or substring throws.
            String categoryId = null;
            if (knowledgePointInfo.mKnowledgePoint.startsWith("TKYYB")) {
                categoryId = knowledgePointInfo.mKnowledgePoint.substring(0, 8);
            } else if (knowledgePointInfo.mKnowledgePoint.startsWith("XWYY")) {
                categoryId = knowledgePointInfo.mKnowledgePoint.substring(0, 7);
            }
            mService.submitSubjectExercise(TXSubjectDoActivity.class, knowledgePointInfo.mCourseId,
                    categoryId, resultItemArray);
        } else if (v.getId() == R.id.collect_btn) {
            // Adds the current page's question to the review book by using the pager index in the
            // item list; the reply comes back as ReviewBook_Question_Add and switches that page to
            // its cancel button.
            int current = viewPager.getCurrentItem();
            this.showLoadingProgress(this, R.string.know_data_loading);
            BindDataService service = mService;
            int questionId = ((TXSubjeceItem) exerciseInfo.getSubjectItemList()
                    .get(current)).mQuestionId;
            HashMap<String, String> params = new HashMap<String, String>();
            service.getApplicationContext();
            params.put("userId", OBMainApp.currentUser.jPlatformId);
            params.put("questionId", String.valueOf(questionId));
            service.sendRequest(TXSubjectDoActivity.class, RequestType.ReviewBook_Question_Add,
                    AttentionResponse.class, R.string.tx_sdk_url_reviewbook_question_add, params);
        } else if (v.getId() == R.id.cancel_collect_btn) {
            // Mirrors the collect branch with the same parameters but sends
            // ReviewBook_Question_Del, whose reply restores the collect button.
            int current = viewPager.getCurrentItem();
            this.showLoadingProgress(this, R.string.know_data_loading);
            BindDataService service = mService;
            int questionId = ((TXSubjeceItem) exerciseInfo.getSubjectItemList()
                    .get(current)).mQuestionId;
            HashMap<String, String> params = new HashMap<String, String>();
            service.getApplicationContext();
            params.put("userId", OBMainApp.currentUser.jPlatformId);
            params.put("questionId", String.valueOf(questionId));
            service.sendRequest(TXSubjectDoActivity.class, RequestType.ReviewBook_Question_Del,
                    AttentionResponse.class, R.string.tx_sdk_url_reviewbook_question_del, params);
        }
    }
    @Override protected void onPause() {
        super.onPause();
    }
    /**
     * Leaves at once after a submit; otherwise it asks first with a warning dialog whose buttons
     * are handled by exitListener.
     */
    private void confirmExit() {
        if (submitted) {
            finish();
            return;
        }
        CommonUiUtils.getInstance().showWarningDialog(this,
                ResourceUtils.getStringRes(this, R.string.confirm_exit_wait_submit),
                exitListener);
    }
    @Override protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * ViewPager keeps the index within its page count, so on the last page the current page stays
     * as it is.
     */
    public final void nextPage() {
        int current = viewPager.getCurrentItem();
        if (current < pageViews.size()) {
            viewPager.setCurrentItem(current + 1);
        }
    }
    /**
     * Every failed request shows a toast; only the two content-loading requests also close the
     * screen, because without questions there are no pages to show.
     */
    @Override protected void handlerRequestFailed(final RequestType requestType, final BusinessResponse response) {
        Toast.makeText(this, R.string.information_post_wrong, Toast.LENGTH_SHORT).show();
        if (requestType == RequestType.Get_Subject_Exercise_Content
                || requestType == RequestType.Get_Subject_ReviewBook_Content) {
            finish();
        }
    }
    /**
     * Sends the question request once until requestSent is reset. FromExercise asks for a count
     * chosen by subject type: 5 for types 1, 3, 5 and 7, and 1 for 2, 4, 6 or any other type.
     * FromReviewBook sends no count. For any other request type nothing is sent, but requestSent
     * still becomes true.
     */
    @Override public void initLoadData() {
        if (!requestSent) {
            int questionNum = 1;
            this.showLoadingProgress(this, R.string.know_data_loading);
            if (knowledgePointInfo.mRequestType.equals("FromExercise")) {
                switch (knowledgePointInfo.mSubjectType) {
                case 1: case 3: case 5: case 7:
                    questionNum = 5;
                    break;
                case 2: case 4: case 6:
                    questionNum = 1;
                    break;
                default:
                    break;
                }
                BindDataService service = this.mService;
                HashMap<String, String> params = new HashMap<String, String>();
                service.getApplicationContext();
                params.put("userId", OBMainApp.currentUser.jPlatformId);
                params.put("point", knowledgePointInfo.mKnowledgePoint);
                params.put("count", String.valueOf(questionNum));
                service.sendRequest(TXSubjectDoActivity.class, RequestType.Get_Subject_Exercise_Content,
                        SubjectExerciseParser.class, R.string.tx_sdk_url_get_subject_exercise_content, params);
            } else if (knowledgePointInfo.mRequestType.equals("FromReviewBook")) {
                BindDataService service = this.mService;
                HashMap<String, String> params = new HashMap<String, String>();
                service.getApplicationContext();
                params.put("userId", OBMainApp.currentUser.jPlatformId);
                params.put("point", knowledgePointInfo.mKnowledgePoint);
                service.sendRequest(TXSubjectDoActivity.class, RequestType.Get_Subject_ReviewBook_Content,
                        SubjectExerciseParser.class, R.string.tx_sdk_url_get_subject_reviewbook_content, params);
            }
            requestSent = true;
        }
    }
    /**
     * Every reply first closes the loading dialog and is then handled by its request type. A
     * missing or unsuccessful response shows a toast, and for the two content requests it also
     * finishes the screen.
     */
    @Override public void receiveResponse(Intent intent, RequestType requestType,
            String errorMessage, BusinessResponse response) {
        super.receiveResponse(intent, requestType, errorMessage, response);
        this.cancelLoadingProgress();
        if (requestType == RequestType.Submit_Subject_Exercise_Result) {
            TaskValueResponse exerciseResultResponse = (TaskValueResponse) response;
            if (exerciseResultResponse == null || !exerciseResultResponse.getStatus()) {
                Toast.makeText(this, "提交数据失败", Toast.LENGTH_SHORT).show();
            } else {
                // Set before the result page opens, so a later back press leaves without the
                // dialog.
                submitted = true;
                int taskValue = exerciseResultResponse.getTaskValue();
                Intent resultIntent = new Intent();
                Bundle bundle = new Bundle();
                resultIntent.setClass(this, TXSubjectResultActivity.class);
                bundle.putSerializable("KnowledgeInfo", knowledgePointInfo);
                bundle.putSerializable("ExerciseResult", resultItems);
                bundle.putInt("TaskValue", taskValue);
                resultIntent.putExtras(bundle);
                // Returns right away; the result page's answer is handled in onActivityResult.
                startActivityForResult(resultIntent, 10086);
                return;
            }
        } else if (requestType == RequestType.Get_Subject_Exercise_Content) {
            SubjectExerciseParser exerciseParser = (SubjectExerciseParser) response;
            if (exerciseParser == null || !exerciseParser.getStatus()) {
                Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // Both content sources use the same parser and build the pages the same way.
            exerciseInfo = exerciseParser.exerciseInfo;
            showQuestions();
        } else if (requestType == RequestType.Get_Subject_ReviewBook_Content) {
            SubjectExerciseParser exerciseParser = (SubjectExerciseParser) response;
            if (exerciseParser == null || !exerciseParser.getStatus()) {
                Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            exerciseInfo = exerciseParser.exerciseInfo;
            showQuestions();
        } else if (requestType == RequestType.ReviewBook_Question_Add) {
            AttentionResponse attentionResponse = (AttentionResponse) response;
            if (attentionResponse == null || !attentionResponse.getStatus()) {
                Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
                return;
            } else {
                int current = viewPager.getCurrentItem();
                ((TXSubjectQuestionLayout) pageViews.get(current)).showCancelCollectButton();
                Toast.makeText(this, "已加入复习本", Toast.LENGTH_SHORT).show();
            }
        } else if (requestType == RequestType.ReviewBook_Question_Del) {
            AttentionResponse attentionResponse = (AttentionResponse) response;
            if (attentionResponse == null || !attentionResponse.getStatus()) {
                Toast.makeText(this, "操作失败", Toast.LENGTH_SHORT).show();
                return;
            } else {
                int current = viewPager.getCurrentItem();
                ((TXSubjectQuestionLayout) pageViews.get(current)).showCollectButton();
                Toast.makeText(this, "已从复习本删除", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Reads a TXSubjectResultCode from the returned extras for any request code, and only when
     * resultCode is RESULT_OK and the code is present. 2001 clears both flags, 2002 closes the
     * screen, and 2003 sets both flags, shows the analysis panel of every page and jumps to page
     * mSubjectNum.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                TXSubjectResultCode code = (TXSubjectResultCode) bundle.getSerializable("ResultCode");
                if (code != null) {
                    switch (code.mCode) {
                    case 2001:
                        // Nothing is fetched here; a new set of questions comes only when
                        // initLoadData runs again.
                        requestSent = false;
                        submitted = false;
                        break;
                    case 2002:
                        finish();
                        break;
                    case 2003:
                        requestSent = true;
                        submitted = true;
                        for (int i = 0; i < pageViews.size(); ++i) {
                            View markView = ((TXSubjectQuestionLayout) pageViews
                                    .get(i)).findViewById(R.id.layout_analysis);
                            markView.setVisibility(View.VISIBLE);
                        }
                        // mSubjectNum is used as a zero-based page index, so 0 shows the first
                        // question.
                        viewPager.setCurrentItem(code.mSubjectNum);
                        break;
                    default:
                        break;
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
