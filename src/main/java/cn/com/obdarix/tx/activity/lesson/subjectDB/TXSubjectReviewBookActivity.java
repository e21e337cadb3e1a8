/*
 * Lists the review book for one course and opens practice on a chosen entry. onCreate takes the
 * course id from the intent, and initLoadData requests the entries with the current user's id and
 * that course id. receiveResponse stores the entries in items, attaches ReviewBookAdapter (which
 * reads items directly) and sums the question counts. Tapping an entry starts TXSubjectDoActivity
 * with a knowledge point marked FromReviewBook, which TXSubjectResultActivity later uses to hide
 * its retry button.
 */
package cn.com.obdarix.tx.activity.lesson.subjectDB;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectKnowledgePointInfo;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectReviewBookInfoItem;
import cn.com.obdarix.tx.parser.ReviewBookParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TXSubjectReviewBookActivity extends OBLServiceMainActivity implements AdapterView.OnItemClickListener {
 
	private ListView listView;
	private ReviewBookAdapter adapter;
	
	private String courseId;
    
	/**
	 * Package-visible so that ReviewBookAdapter can read it; it stays null until the response
	 * arrives.
	 */
	ArrayList<TXSubjectReviewBookInfoItem> items;
    
	@Override
	protected void handlerRequestFailed(RequestType reqtype, BusinessResponse businessResponse) {
		// A failed request shows a toast and closes the screen, since there is nothing to list.
		Toast.makeText(this, R.string.get_review_book_failed, Toast.LENGTH_SHORT).show();
		this.finish();
	}

	@Override
	public void initLoadData() {
		// The progress dialog shown here is dismissed in receiveResponse.
		this.showLoadingProgress(this, R.string.reloading);
		
		BindDataService mservice = mService;
		String courseid = courseId;
		HashMap<String, String> data = new HashMap<String, String>();
		data.put("userId", OBMainApp.currentUser.jPlatformId);
		data.put("courseId", courseid);
		mservice.sendRequest(TXSubjectReviewBookActivity.class, RequestType.Get_Subject_ReviewBook_Info, ReviewBookParser.class, R.string.req_get_review_book, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		this.setClassName(this);
		super.onCreate(savedInstanceState);

		this.setTitleBarContentView(R.layout.subjectdb_activity_reviewbook);
        this.setActionBarTitle("复习本");
        
        Bundle bundle = getIntent().getExtras();
        courseId = bundle.getString("courseId");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TXSubjectKnowledgePointInfo knowledgeInfo = new TXSubjectKnowledgePointInfo();
		knowledgeInfo.mCourseId = courseId;
		knowledgeInfo.mRequestType = "FromReviewBook";
		// The entry's code serves as the knowledge point id and, through ResourceUtils, also
		// yields the subject type and question type.
		knowledgeInfo.mKnowledgePoint = items.get(position).mCode;
		knowledgeInfo.mKnowledgeName = items.get(position).mName;
		
		TXSubjectReviewBookInfoItem item = (TXSubjectReviewBookInfoItem) listView.getItemAtPosition(position);
		knowledgeInfo.mSubjectType = ResourceUtils.parseTypePrefix(item.mCode);
		knowledgeInfo.mQuestionType = ResourceUtils.parseGroupPrefix(item.mCode);
		
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(this, TXSubjectDoActivity.class);
		bundle.putSerializable("KnowledgeInfo", knowledgeInfo);
		intent.putExtras(bundle);
		startActivity(intent);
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
		
		this.cancelLoadingProgress();
		
		// After the base class has handled them, responses for other request types are ignored
		// here.
		if (reqtype == RequestType.Get_Subject_ReviewBook_Info) {
			ReviewBookParser infoParser = (ReviewBookParser) businessResponse;
			
			// A missing parser or a false status is treated as failure, which shows a toast and
			// closes the screen.
			if (infoParser == null || infoParser.getStatus() == false) {
				Toast.makeText(this, "获取数据失败", Toast.LENGTH_SHORT).show();
				this.finish();
				return;
			}
			
			items = infoParser.getReviewBookItems();
			int itemCount = items.size();
			
			TextView questionCount = (TextView) findViewById(R.id.subjectdb_review_question_count);
			listView = (ListView) findViewById(R.id.list);
			listView.setDivider(null);
			listView.setOnItemClickListener(this);
			// The adapter is created only after items is set, so its first count reflects the
			// loaded list.
			adapter = new ReviewBookAdapter(this, this);
			listView.setAdapter(adapter);
			
			int totalCount = 0;
			// For example, entries with counts 3, 5 and 2 report 10 questions to review.
			for(int i=0; i<itemCount; i++) {
				totalCount += items.get(i).mCount;
			}
			
			questionCount.setText("您需要复习的题目 " + totalCount + " 道");
		}
	}
}
