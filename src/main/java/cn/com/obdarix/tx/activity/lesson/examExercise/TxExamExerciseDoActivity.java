/*
 * Runs an exam exercise session in which questions arrive in batches from the bound service. Each
 * question becomes one ViewPager page, whose view type comes from ResourceUtils.mapKindToGroup,
 * and pageViews stays index-aligned with questions. submitAnswers turns the answered pages between
 * startIndex and endIndex into one upload. It also stores a resume position in preferences under
 * userId_courseId_exerciseId, which onCreate and initLoadData read back in mode 1. Picking another
 * category in the type list clears all paging state and loads again, and both the back button and
 * the back key go through a confirmation dialog.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.ExamExerciseStatistics;
import cn.com.obdarix.tx.bean.ExamExerciseStatisticsData;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.parser.ExamExerciseParser2;
import cn.com.obdarix.tx.response.AttentionResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.views.adapter_tx.TXTabActivityPageAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class TxExamExerciseDoActivity extends OBLServiceMainActivity implements
		View.OnClickListener {

	ViewPager viewPager;
	private TextView typeListButton;
	private Button explainToggleButton;
	private ImageView exitButton;
	private Button checkButton;
	ExerciseInfo exerciseInfo;
	ArrayList<ExerciseDetail> questions;
	private ArrayList<View> pageViews;
	private ArrayList<ExerciseOption2> answerRecords;
	private TXTabActivityPageAdapter pageAdapter;
	/**
	 * startIndex and endIndex bound the pages that submitAnswers inspects, both inclusive.
	 * startIndex only moves forward past pages already sent.
	 */
	int startIndex = 0;
	int endIndex = 0;
	/** Pages whose answer was already sent, so none is sent twice. */
	private final HashSet<Integer> sentPages = new HashSet<Integer>();
	ExamExerciseStatistics statisticsSummary = new ExamExerciseStatistics();
	List<ExamExerciseStatisticsData> statisticsList = new ArrayList<ExamExerciseStatisticsData>();
	/** 已做题数(包括对的) */
	int answeredCount = 0;
	/** 做对题数 */
	int correctCount = 0;
	/**
	 * Built in onCreate from the user, course, start time, exercise and the total count passed in
	 * the intent.
	 */
	ExamExerciseStatisticsData statistics;
	private ImageView searchButton;

	/**
	 * Sends one record for each answered page not sent before, from startIndex to endIndex
	 * inclusive, and updates answeredCount and correctCount. It then stores the resume point.
	 */
	final void submitAnswers() {
		// Nothing is sent before any question has loaded.
		if (questions.size() > 0) {
			for (int i = startIndex; i <= endIndex; i++) {
				if (sentPages.contains(i))
					continue;
				// Each record carries the question's questionIndex, its type and its remark text.
				// selected holds whether the answer counted as correct.
				ExerciseOption2 option = new ExerciseOption2();
				option.optionId = (questions.get(i).questionIndex);
				option.optionOrder = (questions.get(i).questionType);
				option.optionText = (questions.get(i).remark);
				// Groups 1 to 3 ask the page for its state: 0 (unanswered) skips the page without
				// counting it or marking it sent, 1 means correct and 2 means wrong. Group 4
				// always counts as correct, and any other group counts as wrong.
				switch (ResourceUtils
						.mapKindToGroup(option.optionOrder)) {
				case 1:
					SimpleChoiceView choiceView = (SimpleChoiceView) pageViews.get(i);
					switch (choiceView.getAnswerState()) {
					case 0:
						continue;
					case 1:
						option.selected = (true);
						break;
					case 2:
						option.selected = (false);
						break;
					default:
						break;
					}
					break;
				case 2:
					ExerciseOptionsView mView = (ExerciseOptionsView) pageViews
							.get(i);
					switch (mView.getResultState()) {
					case 0:
						continue;
					case 1:
						option.selected = (true);
						break;
					case 2:
						option.selected = (false);
						break;
					default:
						break;
					}
					break;
				case 3:
					ChoiceQuestionView cView = (ChoiceQuestionView) pageViews
							.get(i);
					switch (cView.getAnswerState()) {
					case 0:
						continue;
					case 1:
						option.selected = (true);
						break;
					case 2:
						option.selected = (false);
						break;
					default:
						break;
					}
					break;
				case 4:
					option.selected = (true);
					break;
				default:
					option.selected = (false);
					break;
				}
				// Only pages that reach this point are counted, so a skipped page can still be
				// sent on a later call.
				answeredCount++;
				if (option.selected) {
					correctCount++;
				}
				answerRecords.add(option);
				sentPages.add(i);
			}
			BindDataService service = this.mService;
			String courseId = exerciseInfo.courseId;
			int exerciseId = exerciseInfo.exerciseId;
			ArrayList<ExerciseOption2> mRecords = answerRecords;
			// Builds JSON-like text with unquoted keys. Records for question 12 (correct, remark
			// a) and question 15 (wrong, remark b) give
			// [{qId:12,correct:true,record:"a"},{qId:15,correct:false,record:"b"}]. With no new
			// records the payload is [] and the request is still sent.
			String result = "[";
			for (int i = 0; i < mRecords.size(); i++) {
				result = result + "{qId:";
				result = result + String.valueOf(mRecords.get(i).optionId);
				result = result + ",correct:";
				result = result + String.valueOf(mRecords.get(i).selected);
				result = result + ",record:\"" + escapeRecord(mRecords.get(i).optionText)
						+ "\"";
				result = result + "}";
				if (i != mRecords.size() - 1)
					result = result + ",";
			}
			result = result + "]";
			HashMap<String, String> params = new HashMap<String, String>();
			service.getApplicationContext();
			params.put("userId", OBMainApp.currentUser.jPlatformId);
			params.put("courseId", courseId);
			params.put("type", String.valueOf(exerciseId));
			params.put("result", result);
			service.sendRequest(TxExamExerciseDoActivity.class,
					RequestType.Submit_EE_Answer, AttentionResponse.class,
					R.string.ob_qr_upload, params);
			// startIndex moves past the pages already sent; an unanswered page keeps it there.
			while (this.startIndex < this.endIndex && sentPages.contains(this.startIndex))
				this.startIndex++;
			// The records are already copied into result, so clearing the list keeps the next call
			// from resending them.
			answerRecords.clear();
			// Same key format as in onCreate and reloadQuestions.
			String key = OBMainApp.currentUser.jPlatformId + "_"
					+ exerciseInfo.courseId + "_" + exerciseInfo.exerciseId;
			// The resume point is the questionIndex at endIndex, or 0 when endIndex is the last
			// loaded page. With ten questions, endIndex 4 stores questions[4].questionIndex and
			// endIndex 9 stores 0.
			int lastIndex = (this.endIndex < questions.size() - 1) ? questions
					.get(this.endIndex).questionIndex : 0;
			this.mPreferences.setInt(key, lastIndex);
		}
	}

	/**
	 * Escapes backslashes before quotes, so the backslashes added for quotes are not doubled; a"b\
	 * becomes a\"b\\. A null input returns null.
	 */
	private static String escapeRecord(String text) {
		if (text == null) {
			return null;
		}
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	/**
	 * Posts the statistics payload as "reqdata". The outcome goes to DebugResponseListener.
	 */
	static void uploadStatistics(TxExamExerciseDoActivity activity, String data) {
		// Uses a fresh RequestSender on each call, with a fixed relative path and the
		// Statistics_New_Lesson request type.
		RequestSender helper = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("reqdata", data);
		helper.send("classmate/statistics/uploadAnswerData.json", params,
				RequestType.Statistics_New_Lesson, 1,
				new DebugResponseListener(activity));
	}

	private void showExitDialog() {
		CommonUiUtils.getInstance().showWarningDialog(this, "确认退出？",
				exitListener);
	}

	/**
	 * Resets the stored resume point to 0, then requests questions with both position arguments
	 * set to 0.
	 */
	static void reloadQuestions(TxExamExerciseDoActivity activity) {
		String key = OBMainApp.currentUser.jPlatformId + "_"
				+ activity.exerciseInfo.courseId + "_"
				+ activity.exerciseInfo.exerciseId;
		activity.mPreferences.setInt(key, 0);
		activity.showLoadingProgress(activity, R.string.ob_qr_get_data);
		activity.mService.getEeQuestion(TxExamExerciseDoActivity.class,
				activity.exerciseInfo.courseId,
				activity.exerciseInfo.exerciseId, 0, 0);
	}

	@Override
	protected void handlerRequestFailed(RequestType requestType,
			BusinessResponse businessResponse) {
		// Only question loads and answer submits show a failure toast; other request types are
		// ignored here.
		if (requestType == RequestType.Get_EE_Quetion) {
			Toast.makeText(this, "获取题目失败", Toast.LENGTH_SHORT).show();
		} else if (requestType == RequestType.Submit_EE_Answer) {
			Toast.makeText(this, "提交答题结果失败", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void initLoadData() {
		showLoadingProgress(this, R.string.ob_qr_get_data);
		setReLoading(false);
		// Mode 1 passes index as the last argument, and mode 2 passes it as the argument before
		// that. Any other mode sends no request.
		if (exerciseInfo.mode == 1) {
			mService.getEeQuestion(TxExamExerciseDoActivity.class,
					exerciseInfo.courseId, exerciseInfo.exerciseId, 0,
					exerciseInfo.index);
		} else if (exerciseInfo.mode == 2) {
			mService.getEeQuestion(TxExamExerciseDoActivity.class,
					exerciseInfo.courseId, exerciseInfo.exerciseId,
					exerciseInfo.index, 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1901 is the request code used when opening the type list, and 1902 is the result code it
		// must return together with a new ExerciseInfo.
		if (requestCode == 1901 && resultCode == 1902) {
			Bundle mBundle = data.getExtras();
			if (mBundle != null) {
				ExerciseInfo mInfo = (ExerciseInfo) mBundle
						.getSerializable("ExerciseInfo");
				if (mInfo != null) {
					// Switches to the chosen category, and the check button follows the same
					// exerciseId 2 rule as in onCreate. Every list, both indexes and the sent set
					// are reset, so page numbers restart at 0 before the new batch arrives. The
					// adapter is notified so the pager drops the old pages.
					this.exerciseInfo = mInfo;
					this.checkButton.setVisibility(mInfo.exerciseId == 2
							? View.VISIBLE : View.GONE);
					viewPager.setCurrentItem(0);
					pageViews.clear();
					questions.clear();
					answerRecords.clear();
					startIndex = 0;
					endIndex = 0;
					sentPages.clear();
					pageAdapter.notifyDataSetChanged();
					mService.getEeQuestion(TxExamExerciseDoActivity.class,
							exerciseInfo.courseId, mInfo.exerciseId,
							mInfo.index, 0);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView.
		requestWindowFeature(
				android.view.Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.tx_activity_txexam_exercise_do);

		// Requires the ExerciseInfo extra. In mode 1, its index is replaced by the resume point
		// that submitAnswers stored.
		this.exerciseInfo = (ExerciseInfo) getIntent().getExtras()
				.getSerializable("ExerciseInfo");
		if (this.exerciseInfo.mode == 1) {
			ExerciseInfo info = this.exerciseInfo;
			String key = OBMainApp.currentUser.jPlatformId + "_"
					+ exerciseInfo.courseId + "_" + exerciseInfo.exerciseId;
			info.index = this.mPreferences.getInt(key);
		}

		this.questions = new ArrayList<ExerciseDetail>();
		this.answerRecords = new ArrayList<ExerciseOption2>();
		this.pageViews = new ArrayList<View>();
		this.viewPager = ((ViewPager) findViewById(R.id.vp_tx_sub_jby_pageview));
		this.pageAdapter = new TXTabActivityPageAdapter(this.pageViews);
		this.viewPager.setAdapter(this.pageAdapter);
		this.viewPager
				.setOnPageChangeListener(new ExamPageChangeListener(this));

		((TextView) findViewById(R.id.content_view))
				.setText(exerciseInfo.title);
		this.exitButton = ((ImageView) findViewById(R.id.iv_tx_choice_back_btn));
		this.exitButton.setOnClickListener(this);

		this.typeListButton = ((TextView) findViewById(R.id.btn_tx_choice_type_list));
		this.typeListButton.setOnClickListener(this);

		this.explainToggleButton = ((Button) findViewById(R.id.btn_tx_choice_analysis_view));
		this.explainToggleButton.setOnClickListener(this);

		this.searchButton = ((ImageView) findViewById(R.id.iv_tx_choice_do_search));
		this.searchButton.setOnClickListener(this);

		this.checkButton = ((Button) findViewById(R.id.btn_tx_choice_check_Answer));
		this.checkButton.setOnClickListener(this);
		
		if(exerciseInfo.exerciseId == 2){
			this.checkButton.setVisibility(View.VISIBLE);
		}else{
			this.checkButton.setVisibility(View.GONE);
		}

		// The flag is set before the full-screen dialog is shown, so the dialog appears only on
		// the first run.
		if (!mPreferences.getBoolean("EEDo_IsFirst")) {
			mPreferences.setTrue("EEDo_IsFirst");// 等于true
			CommonUiUtils.getInstance().showFullScreenDialog((Context) this);
		}
		// The total count comes from the intent extra and defaults to 0 when absent.
		statistics = new ExamExerciseStatisticsData(
				OBMainApp.currentUser.jPlatformId, exerciseInfo.courseId, System
						.currentTimeMillis(), exerciseInfo.exerciseId, getIntent()
						.getIntExtra("ExamExercisetotalCount", 0), 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_tx_choice_back_btn:
			showExitDialog();
			break;
		case R.id.btn_tx_choice_type_list:
			// Answers are submitted before leaving, because the category chosen in the type list
			// replaces all pages in onActivityResult.
			submitAnswers();// 提交当前分类的答案
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(TxExamExerciseDoActivity.this,
					TxExamExerciseTypeListActivity.class);
			bundle.putSerializable("ExerciseInfo", exerciseInfo);

			intent.putExtras(bundle);
			startActivityForResult(intent, 1901);
			break;
		case R.id.btn_tx_choice_analysis_view:
			// The getChildCount check guards against an empty pager; after it, the current page's
			// analysis title is shown or hidden.
			if (viewPager.getChildCount() != 0) {
				View view = pageViews.get(viewPager.getCurrentItem());
				view.findViewById(R.id.tv_tx_eng_b_answer);
				view.findViewById(R.id.tv_tx_choice_analysis_text);
				LinearLayout analysisTitle = (LinearLayout) view
						.findViewById(R.id.ll_tx_choice_topic_analysis_title);
				if (analysisTitle.getVisibility() == View.VISIBLE) {
					analysisTitle.setVisibility(View.GONE);
				} else {
					analysisTitle.setVisibility(View.VISIBLE);
				}
			}
			break;

		case R.id.iv_tx_choice_do_search:

			Intent searchIntent = new Intent();
			Bundle searchBundle = new Bundle();
			searchBundle.putString("mCourseId", exerciseInfo.courseId);
			searchBundle.putString("typeId",
					exerciseInfo.exerciseId + "");
			searchIntent.putExtras(searchBundle);
			searchIntent.setClass(this, TxExamExerciseSearchActivity.class);
			startActivity(searchIntent);
			break;
		case R.id.btn_tx_choice_check_Answer:
			// Assumes the current page is an ExerciseOptionsView.
			if (viewPager.getChildCount() != 0) {
				ExerciseOptionsView mView = (ExerciseOptionsView) pageViews
						.get(viewPager.getCurrentItem());
				mView.refreshState();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Both listeners are created with the activity instance. exitListener backs the exit
	 * confirmation, and retryListener backs the load-failure dialog.
	 */
	private DialogInterface.OnClickListener exitListener = new SubmitClickListener(
			this);
	private DialogInterface.OnClickListener retryListener = new ExitClickListener(
			this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other key events are passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back opens the exit confirmation, and the key event is consumed.
			showExitDialog();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType,
			String updateUI, BusinessResponse response) {
		// The base class handles the response first, and the loading indicator is closed for every
		// response type.
		super.receiveResponse(intent, requestType, updateUI, response);
		cancelLoadingProgress();

		if (requestType == RequestType.Get_EE_Quetion) {
			ExamExerciseParser2 parser = (ExamExerciseParser2) response;
			if (parser != null) {
				ArrayList<ExerciseDetail> exercises = parser.getExercises();
				// An empty batch after earlier ones means the end of the list and shows a toast.
				// An empty first load shows a retry dialog instead.
				if (exercises == null || exercises.size() <= 0) {
					if (questions.size() > 0) {
						Toast.makeText(this, "最后一道题喽", Toast.LENGTH_SHORT)
								.show();
					} else {
						CommonUiUtils.getInstance().showWarningDialog(this,
								"不好，题目加载失败了，点击确定重新加载哟~", retryListener);
					}
				} else {
					if (exercises.size() > 0) {
						// Pages are created in the same order as the questions appended here. This
						// keeps pageViews.get(i) the page for questions.get(i), which
						// submitAnswers relies on.
						questions.addAll(parser.getExercises());
						ArrayList<ExerciseDetail> exercises2 = parser
								.getExercises();
						if (exercises2 == null || exercises2.size() == 0) {
							return;
						}

						for (int j = 0; j < exercises2.size(); j++) {
							ArrayList<View> mViews = pageViews;
							ExerciseDetail mDetail = exercises2.get(j);
							LinearLayout view = null;
							// Groups 1 to 5 choose the page class, and groups 1 and 3 also receive
							// the pager.
							switch (ResourceUtils
									.mapKindToGroup(mDetail.questionType)) {
							case 1:
								view = new SimpleChoiceView(this, mDetail,
										viewPager);
								break;
							case 2:
								view = new ExerciseOptionsView(this, mDetail);
								break;
							case 3:
								view = new ChoiceQuestionView(this, mDetail,
										viewPager);
								break;
							case 4:
								view = new BlankQuestionView(this, mDetail);
								break;
							case 5:
								view = new SubjectiveQuestionView(this, mDetail);
								break;
							}
							mViews.add(view);
						}
						// The adapter shares the pageViews list, so notifying it is enough to show
						// the new pages.
						pageAdapter.notifyDataSetChanged();
					}
				}
			}
		} else if (requestType == RequestType.Submit_EE_Answer) {
			AttentionResponse reportResponse = (AttentionResponse) response;
			if (reportResponse != null) {
				reportResponse.getStatus().booleanValue();
			}
		}
	}
}
