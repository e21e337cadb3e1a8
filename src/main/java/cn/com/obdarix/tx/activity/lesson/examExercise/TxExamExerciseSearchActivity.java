/*
 * Keyword search over a course's exercises, fetched fifteen results per page. A tap on the search
 * button starts again at page 1. receiveResponse replaces or extends the results and leaves the
 * display to a handler. When the list comes to rest at its end, the next page is requested until
 * the loaded count reaches the reported total. Tapping a result opens TxExamExerciseDoActivity in
 * mode 2 at that result's id.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.message.ExamExerciseSearchInfo;
import cn.com.obdarix.tx.parser.ExamExerciseResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.ExamSearchAdapter;

import java.util.ArrayList;

public class TxExamExerciseSearchActivity extends OBLServiceMainActivity implements OnClickListener, OnScrollListener, OnItemClickListener{

	ExamSearchAdapter searchAdapter;
	ListView resultListView;
	
	String courseId;
	String typeId;
	String keyword;
	
	String totalCount;
	int pageIndex;
	ImageView backButton;
	ImageView clearButton;
	EditText keywordInput;
	ArrayList<ExamExerciseSearchInfo> results;
	ArrayList<ExamExerciseSearchInfo> pageResults;
	private int scrollEnd = 0; 
	int lastVisibleItem;
	Handler handler;
	
	public TxExamExerciseSearchActivity()
	{
		// Created in the constructor so it exists before any reply arrives; receiveResponse sends
		// it message 1 after each page.
		handler = new SearchResultHandler(this);
	}
	@Override
	protected void onCreate(Bundle arg0) {
		setClassName(this);
		super.onCreate(arg0);
		setContentView(R.layout.tx_activity_exam_exercise_search);
	
		
		pageIndex=1;
		// This blank default is replaced at once by the typeId extra, which is null when the
		// caller does not supply one, as the main list screen does not.
		typeId=" ";
		keyword="";
		courseId=this.getIntent().getStringExtra("mCourseId");
		typeId=this.getIntent().getStringExtra("typeId");
		keywordInput=(EditText)findViewById(R.id.et_search);
		
		backButton=(ImageView)findViewById(R.id.iv_back);
		backButton.setOnClickListener(this);
		
		clearButton=(ImageView)findViewById(R.id.iv_search_delete);
		clearButton.setOnClickListener(new ClearSearchClickListener(this));
		
		
		resultListView=(ListView)findViewById(R.id.lv_search_content);
		resultListView.setOnItemClickListener(this);
		resultListView.setOnScrollListener(this);
		
		TextView searchButton=(TextView)findViewById(R.id.tv_search);
		searchButton.setOnClickListener(this);
		
	}

	@Override
	public void initLoadData() {
		
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType,
			String response, BusinessResponse businessResponse) {
		
		if(requestType==RequestType.Get_Exam_search)
		{
			cancelLoadingProgress();
			
			ExamExerciseResponse parser=(ExamExerciseResponse) businessResponse;
			// The first page of a search becomes the results list, and every later page is
			// appended to it. A new search starts again at page 1.
			if(pageIndex==1)
			{
				results=parser.getExercises();
			}else{
				pageResults=parser.getExercises();
				for(int i=0;i<pageResults.size();i++)
				{
					results.add(pageResults.get(i));	
				}
			}
						
			// The total arrives as a string and is parsed on each end-of-list check in
			// onScrollStateChanged.
			totalCount=parser.getTotalCount2();
			
			// The display update happens in the handler, so results and totalCount must be set
			// before this message is sent.
			handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.iv_back:
			this.finish();
			break;
		case R.id.tv_search:
			keyword=keywordInput.getText().toString();
			
			// An empty keyword only shows a prompt and sends no request.
			if(keyword.isEmpty())
			{
				Toast.makeText(this, "请输入关键字", Toast.LENGTH_LONG).show();
			}else{			
				
				showLoadingProgress(this, R.string.msg_loading);
				// Resetting to page 1 makes the reply replace the old results instead of adding to
				// them.
				pageIndex=1;
				mService.getExamSearch(TxExamExerciseSearchActivity.class,pageIndex,"15",typeId,courseId,keyword);
			}
			break;
		}
		
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Positions index results directly, because this list has no header.
		ExamExerciseSearchInfo info=results.get(position);
		ExerciseInfo exerciseInfo=new ExerciseInfo();
		exerciseInfo.courseId=courseId;
		// The result's id becomes the question index, and its type becomes the exercise id.
		exerciseInfo.index=info.id;
		exerciseInfo.title=info.typeName;
		exerciseInfo.exerciseId=info.type;
		exerciseInfo.mode=2;
		
		Intent intent=new Intent();
		Bundle bundle=new Bundle();
		intent.setClass(TxExamExerciseSearchActivity.this,TxExamExerciseDoActivity.class);
		bundle.putSerializable("ExerciseInfo", exerciseInfo);
		intent.putExtras(bundle);
		
		startActivity(intent);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// scrollEnd is one past the last visible row; with rows 10 to 24 visible it is 10 + 15 =
		// 25.
		scrollEnd = firstVisibleItem + visibleItemCount; 
		lastVisibleItem=scrollEnd;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch(scrollState)
		{
		case OnScrollListener.SCROLL_STATE_IDLE:
			// load the next page when the end of the list is reached and not all results are loaded
			if (scrollEnd==view.getCount() && results.size()<Integer.parseInt(totalCount)){
            	System.out.println(results.size());
            	pageIndex++;
            	mService.getExamSearch(TxExamExerciseSearchActivity.class,pageIndex,"15",typeId,courseId,keyword);
            }
			break;
		}
		
	}

	

}
