/*
 * Runs a homework paper or exercise as a pager of question pages. initLoadData requests the paper
 * once, and receiveResponse passes the parsed exam to loadQuestions. loadQuestions flattens the
 * first question part's sections into items and builds one OBHomeworkQestionLayout per item into
 * questionViews, the list the pager's adapter reads. The last page sends its buttons back to
 * onClick: finish runs computeScore and shows a per-question result grid, while submit confirms
 * and then calls submitExamResult, whose response shows the totals. items, questionViews,
 * userPoints and maxPoints are all read by the same question index.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.TxExamPageInfo;
import cn.com.obdarix.tx.bean.exam.OBAssessmentItem;
import cn.com.obdarix.tx.bean.exam.OBAssessmentSection;
import cn.com.obdarix.tx.bean.exam.OBHomeworkExam;
import cn.com.obdarix.tx.bean.exam.OBHomeworkQestion;
import cn.com.obdarix.tx.bean.exam.OBMapping;
import cn.com.obdarix.tx.bean.exam.OBQuestionPart;
import cn.com.obdarix.tx.bean.exam.OBResponseDeclareation;
import cn.com.obdarix.tx.bean.exam.OBResultAnswer;
import cn.com.obdarix.tx.bean.exam.OBResultContext;
import cn.com.obdarix.tx.bean.exam.OBResultItemResult;
import cn.com.obdarix.tx.bean.exam.OBResultOutcome;
import cn.com.obdarix.tx.bean.exam.OBResultPartDuration;
import cn.com.obdarix.tx.bean.exam.OBResultSessionID;
import cn.com.obdarix.tx.bean.exam.OBResultTestResult;
import cn.com.obdarix.tx.bean.exam.OBResultTestSession;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.HomeworkExamParser;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.views.OBHomeworkQestionLayout;
import cn.com.obdarix.tx.views.adapter.OBQuestionAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 *  Description:课程作业做题页面
 */

@SuppressWarnings("deprecation")
public class OBLHomeWorkDoActivity extends OBLServiceMainActivity implements View.OnClickListener{

	ViewPager viewPager;
	/**
	 * Questions in paper order, filled by loadQuestions; entry i is the question shown on pager
	 * page i.
	 */
	ArrayList<OBAssessmentItem> items;
	OBQuestionAdapter adapter;
	TextView progressText;
	/**
	 * Paper descriptor taken from the launching intent under "PaperInfo"; its type string picks
	 * the request to send, whether the answer toggle shows, and the mode of the last page.
	 */
	TxExamPageInfo examInfo;
	private Button submitButton;
	
	private OBHomeworkExam exam;
	private ArrayList<OBQuestionPart> questionParts;
	private ArrayList<OBAssessmentSection> sections;
	private OBHomeworkQestion homeworkQuestion;
	private OBResultAnswer answer;
	private ArrayList<OBResultItemResult> itemResults;
	/**
	 * The same list object is handed to OBQuestionAdapter in onCreate, so views added here reach
	 * the pager once notifyDataSetChanged is called.
	 */
	private ArrayList<View> questionViews;
	private float userScore = 0;
	private float totalScore = 0;
	/**
	 * Guards initLoadData so the paper is requested only once; it is set when the request is sent,
	 * not when the answer arrives.
	 */
	private boolean dataRequested = false;
	private Button answerToggleButton;

	/**
	 * Earned and maximum points per question, rebuilt on each computeScore call and read by index
	 * when the result grid is drawn.
	 */
	private ArrayList<Float> userPoints = new ArrayList<Float>();
	private ArrayList<Float> maxPoints = new ArrayList<Float>();
	
	/**
	 * Dialog handlers for the leave, submit-confirm and final-result dialogs; each is built with
	 * this activity.
	 */
	private DialogInterface.OnClickListener exitListener = new HomeWorkExitDialogListener(this);
	private DialogInterface.OnClickListener submitListener = new HomeWorkSubmitDialogListener(this);
	private DialogInterface.OnClickListener resultListener = new HomeWorkFinishDialogListener(this);

	/**
	 * Needs exam to be set first, and closes the page when the paper has no question parts. Only
	 * the first part's sections are read, and each item is tagged with its section title as its
	 * type before being appended. For example, sections of 3 and 2 items yield items 0 to 4 in
	 * that order.
	 */
	private void loadQuestions() {// parse exam data
		homeworkQuestion = exam.getmHomeworkQestion();
		questionParts = homeworkQuestion.getmQuestionParts();
		
		if(questionParts == null || questionParts.size() == 0) {
			finish();
			return;
		}
		
		sections = questionParts.get(0).getmSections();
		int sectionsCount = 0;
		if(sections != null) {
			sectionsCount = sections.size();
		}
		
		// Saved answers come from the same exam. Each item is paired with the saved result whose
		// identifier equals the item ID, or with null when none matches.
		answer = exam.getmAnswer();
		itemResults = answer.getmItemResults();

		for (int j = 0; j < sectionsCount; j++) {
			OBAssessmentSection section = sections.get(j);
			ArrayList<OBAssessmentItem> matrixItemList = section.getmObAssessmentItems();
			for (int i = 0; i < matrixItemList.size(); i++) {
				OBAssessmentItem qestion = matrixItemList.get(i);
				qestion.setmQustionType(section.getmTitle());
				items.add(qestion);
			}			
		}
		
		for (int i = 0; i < items.size(); i++) {
			
			OBAssessmentItem itemQestion = items.get(i);
			OBResultItemResult itemResult = null;
			
			for(int m = 0; m < itemResults.size(); m++) {
				String resultID = itemResults.get(m).getmIdentifier();
				if(itemQestion.getmID().equals(resultID)) {
					itemResult = itemResults.get(m);
					break;
				}
			}
			
			// The page number given to the layout is one-based, so item 0 shows as question 1.
			OBHomeworkQestionLayout view = new OBHomeworkQestionLayout(this, itemQestion, itemResult, i + 1);
			// Only the last page gets this activity as its button listener and the exam type, so
			// the submit and finish branches of onClick are reached from that page alone.
			if(i == items.size() - 1) {
				view.setButtonClickListener(this);//添加绑定观察者的view，这里是交卷页面
				view.setExamMode(examInfo.jExamType);//判断是练习还是考试，以显示或者隐藏答案字段				
			}
			questionViews.add(view);
		}

		// Notifying after all views are added lets the pager pick them up at once. The title then
		// shows the current page plus one over the item count, for example 1 of 12 right after
		// loading.
		adapter.notifyDataSetChanged();
		progressText.setText(Html.fromHtml(ResourceUtils.getFormattedString(
				this, R.string.homework_page_box_title, viewPager.getCurrentItem() + 1, items.size())));
	}

	// 提交考试成绩
	void submitExamResult(float score) {
		// Posts the user, paper, homework ID and score as strings. The answer comes back in
		// receiveResponse as Submit_Exam_Result, which also dismisses this loading indicator.
		showLoadingProgress(this, R.string.loading);
		HashMap<String, String> params = new HashMap<String, String>();
		mService.getApplicationContext();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("paperId", String.valueOf(examInfo.jPaperId));
		params.put("homeworkId", examInfo.jPEId);
		params.put("score", String.valueOf(score));
		mService.sendRequest(OBLHomeWorkDoActivity.class,
				RequestType.Submit_Exam_Result, AttentionResponse.class,
				R.string.api_submit_exam_result, params);
	}
	
	/**
	 * Builds a result answer from each page's current result, skipping pages whose getResult is
	 * null, and takes the earned points per question from its getSubmitPoint. Each question's
	 * maximum is the upper bound of the first mapping of its first response declaration. Earned 2,
	 * 0, 3 against maxima 2, 2, 3 gives userScore 5 and totalScore 7, and the earned total is
	 * returned.
	 */
	final float computeScore() {
		OBResultAnswer objectResultAnswer = new OBResultAnswer();
		OBResultContext objectContext = new OBResultContext();
		
		OBResultSessionID objectSessionId = new OBResultSessionID();
		// The session ID and the test result below both carry the homework question's identifier.
		objectSessionId.setmID(homeworkQuestion.getmIdentifier());
	
		ArrayList<OBResultSessionID> sessionIds = new ArrayList<OBResultSessionID>();
		sessionIds.add(objectSessionId);
		objectContext.setSessionIDs(sessionIds);

		ArrayList<OBResultContext> listObjectContexts = new ArrayList<OBResultContext>();
		listObjectContexts.add(objectContext);
		objectResultAnswer.setmContexts(listObjectContexts);

		OBResultTestResult objectTestResult = new OBResultTestResult();
		objectTestResult.setmIdentifier(homeworkQuestion.getmIdentifier());

		ArrayList<OBResultTestResult> listObjectTestResults = new ArrayList<OBResultTestResult>();
		listObjectTestResults.add(objectTestResult);
		objectResultAnswer.setmResults(listObjectTestResults);

		// i will not use the following three datas.
		OBResultTestSession objectResultTestSession = new OBResultTestSession();
		ArrayList<OBResultTestSession> testSessions = new ArrayList<OBResultTestSession>();
		testSessions.add(objectResultTestSession);

		OBResultPartDuration objectPartDuration = new OBResultPartDuration();
		ArrayList<OBResultPartDuration> partDurations = new ArrayList<OBResultPartDuration>();
		partDurations.add(objectPartDuration);
		objectResultTestSession.setmDurations(partDurations);

		OBResultOutcome outcome = new OBResultOutcome();
		ArrayList<OBResultOutcome> outcomes = new ArrayList<OBResultOutcome>();
		outcome.setmMasteryValue(examInfo.jTotalScore);// 试卷后台配的总分
		outcomes.add(outcome);

		ArrayList<OBResultItemResult> itemResults = new ArrayList<OBResultItemResult>();
		for (int i = 0; i < questionViews.size(); i++) {// 提交前先计算题目成绩
			OBResultItemResult result = ((OBHomeworkQestionLayout) questionViews.get(i)).getResult();
			if(result != null) {
				itemResults.add(result);
			}
		}
		objectResultAnswer.setmItemResults(itemResults);

		// Both lists and both totals are reset first so that pressing finish again does not add a
		// second set of points.
		userPoints.clear();
		maxPoints.clear();

		userScore = totalScore = 0;
		userPoints.addAll(objectResultAnswer.getSubmitPoint());

		for (int i = 0; i < items.size(); i++) {
			OBAssessmentItem itemQuestion = items.get(i);
			OBResponseDeclareation declareation = (OBResponseDeclareation) itemQuestion.getmResponseDeclareations().get(0);
			ArrayList<OBMapping> mappingList = declareation.getmObMappings();
			float maxScore = (float) mappingList.get(0).getmUpperBound();
			maxPoints.add(maxScore);
			userScore += userPoints.get(i);
			totalScore += maxPoints.get(i);
		}
		
		return userScore;
	}
	
	// 返回按钮
	private void showExitDialog() {
		// The exit button and the back key both lead here; what happens next is decided in
		// exitListener.
		CommonUiUtils.getInstance().showWarningDialog(this, ResourceUtils.getStringRes(this, R.string.alert_exit_home_work), exitListener);		
	}	
	
	@Override
	protected void handlerRequestFailed(RequestType type,
			BusinessResponse response) {
		// Only failures of the question-loading requests close the page, after a parse-error
		// message; other request types are not acted on here.
		if (type == RequestType.Get_Exam_Page_Content
				|| type == RequestType.Get_Exercise_Page_Content
				|| type == RequestType.Lesson_Text_Res_Content) {
			Toast.makeText(this, R.string.parseDataError, Toast.LENGTH_SHORT)
					.show();
			finish();
		}
	}

	@Override
	public void initLoadData() {
		// 第一次进入页面加载题目，二次进入使用缓存
		if (!dataRequested) {
			showLoadingProgress(this, R.string.loading);
			if (examInfo.jExamType.equals("examination")) {// 加载考试题目
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("paperId", String.valueOf(examInfo.jPaperId));
				mService.sendRequest(OBLHomeWorkDoActivity.class,
						RequestType.Get_Exam_Page_Content, HomeworkExamParser.class,
						R.string.api_exam_page_content, params);
			} else if (examInfo.jExamType.equals("exercise")) {// 加载练习题目
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("id", String.valueOf(examInfo.jPaperId));
				mService.sendRequest(OBLHomeWorkDoActivity.class,
						RequestType.Get_Exercise_Page_Content, HomeworkExamParser.class,
						R.string.api_lesson_exercises_content, params);
			}
			dataRequested = true;
		}
	}

	@Override
	public void onClick(View v) {
		// Exit and answer toggle come from the main layout; submit and finish come from the last
		// question page.
		if(v.getId() == R.id.exit_button) {// 退出
			showExitDialog();
		} else if(v.getId() == R.id.answer_toggle_button) {// 显示或隐藏答案
			OBAssessmentItem anItem = items.get(viewPager.getCurrentItem());
			int visibility = 0;
			int currentIndex = viewPager.getCurrentItem();
			// Flips the answers block of the page now shown between visible and gone. The toggle
			// button itself is visible only for exercises, as set in onCreate.
			View answersBlock = questionViews.get(currentIndex).findViewById(R.id.anwers_block);
			visibility = answersBlock.getVisibility();
			if (visibility == View.GONE) {
				answersBlock.setVisibility(View.VISIBLE);
			} else {
				answersBlock.setVisibility(View.GONE);
			}			
		} else if(v.getId() == R.id.examQ_submit_btn){// 提交
			// Submitting waits for the user to confirm in submitListener.
			CommonUiUtils.getInstance().showWarningDialog(this, ResourceUtils.getStringRes(this, R.string.submit_homework_comfirm), submitListener);			
		} else if(v.getId() == R.id.examQ_next_btn){// finish button
			
			// Must run before the grid is drawn, because the grid reads userPoints and maxPoints.
			computeScore();

			LayoutInflater inflater = getLayoutInflater();

			// Inflate the Layout
			View layout = inflater.inflate(R.layout.result_dialog,null);
			ViewGroup answer_show = (ViewGroup) layout.findViewById(R.id.answer_show);
			
			answer_show.removeAllViews();		
			
			// Lays the question numbers out in rows of five: i counts the questions still to place
			// and j is the index of the first one in this row. For 12 questions, rows start at j =
			// 0, 5 and 10 with 5, 5 and 2 cells.
			for (int i = items.size(); i > 0; i -= 5) {
				int j = items.size() - i;
				LinearLayout linner = new LinearLayout(this);
				linner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				linner.setOrientation(LinearLayout.HORIZONTAL);
				int index = i > 5 ? 5 : i;
				for (int num = 0; num < index; num++) {					
					// Inflate the Layout
					View layoutIn = inflater.inflate(R.layout.result_item,null);
					TextView ResultText = (TextView) layoutIn.findViewById(R.id.result_text);
					
					ResultText.setText(String.valueOf(j + num + 1));
					// A number shows red whenever the earned points differ from the maximum, and
					// grey only for full marks.
					int val = Float.compare(userPoints.get(j + num),	maxPoints.get(j + num));					
					if (val != 0) {
						ResultText.setTextColor(this.getResources().getColor(R.color.color_order_red));
					} else {
						ResultText.setTextColor(this.getResources().getColor(R.color.light_grey));
					}					
					linner.addView(layoutIn);
				}
				answer_show.addView(linner);
			}
			
			TextView text_total = (TextView) layout.findViewById(R.id.text_total);
			text_total.setText("试卷总分：" + String.valueOf(totalScore)+ "分\n您本次答题成绩：" + String.valueOf(userScore) + "分");
			
			// Back and outside touches cannot close this dialog, so the done button with
			// DialogDismissClickListener is the way out.
			Dialog d = new Dialog(this);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setCancelable(false);
			d.setCanceledOnTouchOutside(false);

			// The dialog is shown before its window gets the content view, and the done button is
			// looked up in that window afterwards.
			d.show();
			Window window = d.getWindow();
			window.setContentView(layout);

			// add  the button click listener
			Button done = (Button) window.findViewById(R.id.done_button);
			done.setOnClickListener(new DialogDismissClickListener(this, d));
		}			
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this comes ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.lesson_homework_done_view);
		examInfo = (TxExamPageInfo) getIntent().getExtras().getSerializable("PaperInfo");
		dataRequested = false;
		
		items = new ArrayList<OBAssessmentItem>();
		questionViews = new ArrayList<View>();
		
		viewPager = (ViewPager) findViewById(R.id.homework_pager);
		adapter = new OBQuestionAdapter(questionViews);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new HomeWorkPageChangeListener(this));

		TextView titleLabel = (TextView) findViewById(R.id.homework_title_label);
		titleLabel.setText(examInfo.jExamTitle);
		
		// The exit button is held in submitButton; its clicks reach the exit branch of onClick.
		submitButton = (Button) findViewById(R.id.exit_button);
		submitButton.setOnClickListener(this);
		answerToggleButton = (Button)findViewById(R.id.answer_toggle_button);
		answerToggleButton.setOnClickListener(this);
		if (examInfo.jExamType.equals("exercise")) {// 练习需要显示按钮
			answerToggleButton.setVisibility(View.VISIBLE);
		} else {
			answerToggleButton.setVisibility(View.GONE);
		}		
		progressText = (TextView) findViewById(R.id.homework_page_box_title);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed and sent to the exit dialog, so leaving always needs confirmation;
		// other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void receiveResponse(Intent intent, RequestType type,
			String fragmentTAG, BusinessResponse response) {
		super.receiveResponse(intent, type, fragmentTAG, response);
		// The loading indicator is dismissed for every response type before the type is checked.
		cancelLoadingProgress();

		if (type == RequestType.Submit_Exam_Result) {// 提交考试结果
			AttentionResponse resp = (AttentionResponse) response;
			if(resp != null && resp.getStatus()) {// 提交成功			
				CommonUiUtils.getInstance().showNonCancelableDialog(this, "试卷总分：" + String.valueOf(totalScore)+ "分\n您本次答题成绩：" + String.valueOf(userScore) + "分", resultListener);		
				
			} else {// 提交失败，允许继续做题
				Toast.makeText(this, "提交试卷失败", Toast.LENGTH_SHORT).show();
			}
		} else if(type == RequestType.Get_Exam_Page_Content) {// 获取试卷题目列表			
			HomeworkExamParser parser = (HomeworkExamParser) response;
			boolean isOK = response.getStatus();
			exam = parser.getHomeworkExam();
			// On success the item list is emptied before loadQuestions refills it; a failed status
			// or a missing exam closes the page after a message.
			if (isOK && exam != null) {//请求成功
				items.clear();
				loadQuestions();
			} else {
				Toast.makeText(this, "获取试卷失败", Toast.LENGTH_SHORT).show();
				finish();
			}	
			
		}else if (type == RequestType.Get_Exercise_Page_Content) {// 获取练习题目列表
			HomeworkExamParser parser = (HomeworkExamParser) response;
			boolean isOK = response.getStatus();
			exam = parser.getHomeworkExam();
			// Exercises follow the same path as exam papers, with their own failure message.
			if (isOK && exam != null) {
				items.clear();
				loadQuestions();
			} else {
				Toast.makeText(this, "获取题目失败", Toast.LENGTH_SHORT).show();
				finish();
			}			
		}
	}
}
