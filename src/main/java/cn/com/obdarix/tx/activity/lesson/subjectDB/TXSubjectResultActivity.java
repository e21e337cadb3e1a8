/*
 * Shows the report after an exercise and reports the user's next step back to the caller. onCreate
 * reads the knowledge point, the result list and the reward value from the intent extras. It then
 * lays out one numbered, colour-coded marker per result in rows of five, and shows either a
 * percentage score or a completion message depending on the subject type. The retry button, the
 * finish button and each marker all end the activity through finishWithResult, each with a
 * different code.
 */
package cn.com.obdarix.tx.activity.lesson.subjectDB;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectKnowledgePointInfo;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectResultCode;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectResultItem;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtils;

import java.util.ArrayList;

public class TXSubjectResultActivity extends OBLServiceMainActivity implements View.OnClickListener {
 
	private TXSubjectKnowledgePointInfo knowledgeInfo;
	
    private ArrayList<TXSubjectResultItem> resultItems;
    private int taskValue;
    private int subjectType;
    
    private Button retryButton;
    private Button finishButton;
    
    private TextView scoreText;
    private TextView rewardText;
    private TextView resultTitle;
    
    private View rewardLayout;
    private ViewGroup questionGrid;
	
	/**
	 * Returns RESULT_OK with a TXSubjectResultCode under "ResultCode". Code 2001 comes from retry
	 * and 2002 from finish, both with -1 as subjectNum; code 2003 comes from a marker, whose
	 * subjectNum is the zero-based question index.
	 */
	final void finishWithResult(int code, int subjectNum) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		TXSubjectResultCode result = new TXSubjectResultCode();
		result.mCode = code;
		result.mSubjectNum = subjectNum;
		bundle.putSerializable("ResultCode", result);
		intent.putExtras(bundle);
		TXSubjectResultActivity.this.setResult(Activity.RESULT_OK, intent);
		
		TXSubjectResultActivity.this.finish();
	}
	
	@Override
	protected void handlerRequestFailed(RequestType reqtype, BusinessResponse businessResponse) {
		
	}

	@Override
	public void initLoadData() {
		
	}

	@Override
	public void onClick(View view) {
				
		if (view.getId() == R.id.sutjectr_docontinue_again_btn) {
			finishWithResult(2001, -1);
		}
		else if (view.getId() == R.id.submit_btn) { 
			finishWithResult(2002, -1);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setClassName(this);
		super.onCreate(savedInstanceState);

		this.setTitleBarContentView(R.layout.subjectdb_activity_result);
        this.setActionBarTitle("报告分析");
        
        Bundle bundle = getIntent().getExtras();
        knowledgeInfo = (TXSubjectKnowledgePointInfo) bundle.getSerializable("KnowledgeInfo");
        resultItems = (ArrayList<TXSubjectResultItem>)bundle.getSerializable("ExerciseResult");
        taskValue = bundle.getInt("TaskValue");
        
        retryButton = (Button)findViewById(R.id.sutjectr_docontinue_again_btn);
        finishButton = (Button)findViewById(R.id.submit_btn);
        
        scoreText = (TextView) findViewById(R.id.score);
        rewardText = (TextView) findViewById(R.id.reward_text);
        resultTitle = (TextView) findViewById(R.id.task_result);
        
        rewardLayout = findViewById(R.id.reward_layout);
        
        // The grid is cleared first so that only the markers built below remain in it.
        ViewGroup questionGrid = (ViewGroup) findViewById(R.id.question_grid);
        questionGrid.removeAllViews();
        
        final int ROW_ITEM_NUM = 5;
        
        // one row of numbered question markers per ROW_ITEM_NUM results
        LinearLayout rowLayout;
        int totalNum = resultItems.size();
        while (totalNum > 0) {
        	// totalNum counts the results not yet placed, so this is the index of the first result
        	// in the row.
        	int startNum = resultItems.size() - totalNum;
        	
        	rowLayout = new LinearLayout(this);
        	rowLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
	        rowLayout.setOrientation(LinearLayout.HORIZONTAL);
	        rowLayout.setGravity(Gravity.CENTER_VERTICAL);
	        
	        // For example, 12 results give rows of 5, 5 and 2, starting at indexes 0, 5 and 10;
	        // totalNum goes 12, 7, 2 and then -3, which ends the loop.
	        int rowNum = totalNum > ROW_ITEM_NUM ? ROW_ITEM_NUM : totalNum;
        	for (int i=0; i<rowNum; i++) {
        		final int NUM = startNum + i;
        		View view = getLayoutInflater().inflate(R.layout.subjectdb_result_question_item, null);
        		TextView text = (TextView) view.findViewById(R.id.question_text);
        		// Labels are one-based, while the tag keeps the zero-based index that
        		// ResultClickListener passes back.
        		text.setText(String.valueOf(NUM + 1));
        		if (resultItems.get(NUM).mIsCorrect == false) {
        			text.setBackgroundResource(R.drawable.result_item_wrong);
        		}
        		else {
        			text.setBackgroundResource(R.drawable.result_item_true);
        		}
        		text.setTag(NUM);
        		text.setOnClickListener(new ResultClickListener(TXSubjectResultActivity.this));
        		
        		rowLayout.addView(view);
        	}
        	
        	questionGrid.addView(rowLayout);
        	
        	totalNum -= ROW_ITEM_NUM;
        }
        
        this.questionGrid = questionGrid;
        
        retryButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
        
        // Reviews started from the review book hide the retry button, so the user can only finish
        // them or jump to a question.
        if (knowledgeInfo.mRequestType.equals("FromReviewBook")) {
        	retryButton.setVisibility(View.GONE);
        }
        
        // The subject type of the first result decides the summary for the whole set.
        subjectType = resultItems.get(0).mSubjectType;
        // Types 5 and 6 show no score, only a completion or submission title.
        if (subjectType == 5) {
        	scoreText.setVisibility(View.GONE);
        	resultTitle.setText(R.string.task_completed);
        } 
        else if (subjectType == 6){
        	scoreText.setVisibility(View.GONE);
        	resultTitle.setText(R.string.task_summary_submit);
        }
        else {
	        int rightNum = 0;
	        for(int i=0; i<resultItems.size(); i++) {
	        	if (resultItems.get(i).mIsCorrect)
	        		rightNum++;
	        }
	        
	        // Integer division rounds down: 7 correct out of 9 gives 700 / 9 = 77 percent.
	        int score = 100 * rightNum / resultItems.size();
	        
	        scoreText.setVisibility(View.VISIBLE);
	        String formattedString = ResourceUtils.getFormattedString(this, R.string.score_string_format, String.valueOf(score) + "%");
	        scoreText.setText(Html.fromHtml(formattedString));
	        // A score of 60 percent or more shows the finished title; for example, 3 of 5 gives
	        // exactly 60 and passes.
	        if (score >= 60) {
	        	resultTitle.setText(R.string.task_exercise_finished);
	        }
	        else {
	        	resultTitle.setText(R.string.task_exercise_not_finished);
	        }
        }
        
        // A zero or negative reward value hides the reward row.
        if (taskValue <= 0) {
        	rewardLayout.setVisibility(View.GONE);
        }
        else {
	        // The reward text is built inline, with a fixed prefix and suffix around taskValue.
	        String rewardString = "获得" + taskValue + "学豆！";
	        rewardLayout.setVisibility(View.VISIBLE);
	        rewardText.setText(rewardString);
        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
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
	public void receiveResponse(Intent intent, RequestType reqtype,String tag, BusinessResponse businessResponse) {
		super.receiveResponse(intent, reqtype, tag, businessResponse);
		
		// Dismisses any loading indicator; the response itself is not used here.
		this.cancelLoadingProgress();
		
	}
}
