/*
 * Shows the user's unified-exam results and per-term course scores in two separate containers.
 * initLoadData resets both loaded flags, clears both containers and sends the two requests one
 * after the other. Each response in receiveResponse sets its own flag and inflates a header and
 * rows. The loading progress closes only once both flags are true, whichever response arrives
 * first. The empty view is hidden as soon as either list has entries.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.message.UserScore;
import cn.com.obdarix.tx.bean.message.UserScoreExam;
import cn.com.obdarix.tx.parser.UserScoreExamParser;
import cn.com.obdarix.tx.parser.UserScoreParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 个人成绩页
 */
public class OBLUserScoreActivity extends OBLServiceMainActivity {
	private LinearLayout scoreContainer;
	private LinearLayout examContainer;
	private View emptyView;

	/**
	 * Both flags must be true before the progress dialog is dismissed; a failed status still sets
	 * its flag.
	 */
	private boolean examLoaded = false; // 考试成绩
	private boolean scoreLoaded = false; // 个人成绩

	/**
	 * Indexed by the last digit of the term code minus one, so only digits 1 and 2 are valid.
	 */
	private String[] termNames = { "春季学期", "秋季学期" };

	@Override
	public void initLoadData() {
		showLoadingProgress(OBLUserScoreActivity.this, R.string.info_loading);

		examLoaded = false;
		scoreLoaded = false;

		// Clearing first keeps a repeated load from stacking a second copy of the rows.
		examContainer.removeAllViews();
		scoreContainer.removeAllViews();

		HashMap<String, String> examParams = new HashMap<String, String>();
		examParams.put("userId", OBMainApp.currentUser.jPlatformId);
		mService.sendRequest(OBLUserScoreActivity.class, RequestType.Get_More_User_Exam, UserScoreExamParser.class,
				R.string.user_exam_score, examParams);

		HashMap<String, String> scoreParams = new HashMap<String, String>();
		scoreParams.put("userId", OBMainApp.currentUser.jPlatformId);
		mService.sendRequest(OBLUserScoreActivity.class, RequestType.Get_More_User_Score, UserScoreParser.class,
				R.string.user_score, scoreParams);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);

		setTitleBarContentView(R.layout.activity_user_score);
		setActionBarTitle("成绩");

		examContainer = (LinearLayout) findViewById(R.id.user_exam_score_layout);
		scoreContainer = (LinearLayout) findViewById(R.id.user_score_layout);
		emptyView = (View) findViewById(R.id.user_score_empty_view);
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType, String resultMessage, BusinessResponse response) {
		super.receiveResponse(intent, requestType, resultMessage, response);

		View groupLayout;
		View itemLayout;
		TextView nameText;
		TextView scoreText;

		UserScoreParser scoreParser;
		ArrayList<UserScore> scoreList;

		UserScoreExamParser examParser;
		ArrayList<UserScoreExam> examList;

		int end;

		// Starting at 0 makes the first score open a group, as long as its term code is nonzero.
		int preTerm = 0;
		int curTerm = 0;
		int term;

		switch (requestType) {
		case Get_More_User_Exam:
			examLoaded = true;
			examParser = (UserScoreExamParser) response;
			if (examParser.getStatus()) {
				examList = examParser.getExams();
				if (examList != null && examList.size() > 0) {
					// A single "统考" header is added above all exam rows, and only when there is at
					// least one exam.
					groupLayout = getLayoutInflater().inflate(R.layout.view_more_usercenter_scoregroup_item, null);
					((TextView) groupLayout.findViewById(R.id.user_score_group_title)).setText("统考");
					examContainer.addView(groupLayout);

					end = examList.size();
					if (end > 0) {
						emptyView.setVisibility(View.GONE);
					}
					for (int i = 0; i < end; i++) {
						itemLayout = getLayoutInflater().inflate(R.layout.view_more_usercenter_result_item, null);
						nameText = (TextView) itemLayout.findViewById(R.id.user_score_usercenter_result_name);
						scoreText = (TextView) itemLayout.findViewById(R.id.user_score_usercenter_result_value);
						nameText.setText(examList.get(i).mExamName);
						// The value column shows the pass field rather than a numeric score.
						scoreText.setText(examList.get(i).mIsPassed);
						examContainer.addView(itemLayout);
					}
				}
			}

			if (scoreLoaded && examLoaded) {
				cancelLoadingProgress();
			}
			break;

		case Get_More_User_Score:
			scoreLoaded = true;
			scoreParser = (UserScoreParser) response;
			if (scoreParser.getStatus()) {
				scoreList = scoreParser.getScores();
				// A successful status is assumed to come with a non-null score list.
				end = scoreList.size();
				if (end > 0) {
					emptyView.setVisibility(View.GONE);
				}
				for (int i = 0; i < end; i++) {
					curTerm = scoreList.get(i).jTerm;
					// A header is added whenever the term differs from the previous row, so the
					// rows must arrive sorted by term. Otherwise one term gets several headers.
					if (preTerm != curTerm) {
						preTerm = curTerm;

						groupLayout = getLayoutInflater().inflate(R.layout.view_more_usercenter_scoregroup_item, null);
						// For term code 201502: 201502 / 100 = 2015 and 201502 % 10 = 2, so the
						// index is 1 and the title reads "2015秋季学期". A last digit of 0 or 3–9 puts
						// the index outside termNames and throws.
						term = curTerm / 100;
						((TextView) groupLayout.findViewById(R.id.user_score_group_title)).setText(term
								+ termNames[curTerm % 10 - 1]);
						scoreContainer.addView(groupLayout);
					}

					itemLayout = getLayoutInflater().inflate(R.layout.view_more_usercenter_result_item, null);
					nameText = (TextView) itemLayout.findViewById(R.id.user_score_usercenter_result_name);
					scoreText = (TextView) itemLayout.findViewById(R.id.user_score_usercenter_result_value);
					nameText.setText(scoreList.get(i).jCourseName);
					scoreText.setText(scoreList.get(i).jScore);
					scoreContainer.addView(itemLayout);
				}
			}

			if (scoreLoaded && examLoaded) {
				cancelLoadingProgress();
			}
			break;
		}
	}
}
