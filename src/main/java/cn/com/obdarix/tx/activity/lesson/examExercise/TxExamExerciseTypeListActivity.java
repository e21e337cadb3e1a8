/*
 * Lists the questions of one exercise type, fifteen per page, with a coloured answer state per
 * row, and returns the chosen question to the screen that started this one. The ExerciseInfo from
 * the intent supplies the title, course and exercise id. initLoadData fetches page 1, and each
 * idle scroll onto the last row fetches the next page, guarded by loadingPage and lastPageReached.
 * Replies are appended to typeItems, which the adapter shares, and a handler is told to update the
 * display. Picking a row sets the question index and mode 2 in the ExerciseInfo and finishes with
 * result code 1902.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.message.ExamListAndAccuracyInfo;
import cn.com.obdarix.tx.parser.ExamListAccuracyParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.ArrayList;

public class TxExamExerciseTypeListActivity  extends OBLServiceMainActivity implements
		OnScrollListener, OnItemClickListener {

	ListView listView;
	ExamTypeListAdapter adapter;
	TextView totalCountView;
	TextView rightCountView;
	TextView accuracyView;
	TextView wrongCountView;
	
	ExerciseInfo exerciseInfo;
	
	ArrayList<ExamListAndAccuracyInfo> typeItems;
	String questionCount;
	String accuracy;
	
	int pageIndex;
	
	private int scrollEnd = 0;
	
	/**
	 * True while a page request is in flight, so the scroll check does not send a second one.
	 */
	private boolean loadingPage = false;
	
	/**
	 * Set once a reply holds fewer than 15 items; from then on no further pages are requested.
	 */
	private boolean lastPageReached = false;
	
	Handler handler;
	public TxExamExerciseTypeListActivity()
	{
		// The same list object is handed to the adapter in onCreate, so appending to it in
		// receiveResponse feeds the adapter without a new assignment.
		typeItems=new ArrayList<ExamListAndAccuracyInfo>();
		handler = new TypeListUpdateHandler(this);
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		
		setClassName(this);
		super.onCreate(arg0);
		setTitleBarContentView(R.layout.tx_activity_exam_exercise_type_list);
		
		exerciseInfo=(ExerciseInfo) getIntent().getExtras().get(
				"ExerciseInfo");
		
		
		setActionBarTitle(exerciseInfo.title);
		
		pageIndex=1; 
		listView=(ListView)findViewById(R.id.lv_exercies);
		// Groups 4 and 5 from mapKindToGroup get no header; every other group gets one, which
		// shifts row positions by one in onItemClick.
		if(ResourceUtils.mapKindToGroup(exerciseInfo.exerciseId)==4||ResourceUtils.mapKindToGroup(exerciseInfo.exerciseId)==5)
		{
			
		}else
		{
			
			LayoutInflater inflater=LayoutInflater.from(this);
			View headerView=inflater.inflate(R.layout.tx_activity_exam_exercise_type_list_header, null);
		
		
			listView.addHeaderView(headerView);
		
		}
		
		
		
		totalCountView=(TextView)findViewById(R.id.tv_exercise_test_count);
		rightCountView=(TextView)findViewById(R.id.tv_exercise_right_count);
		accuracyView=(TextView)findViewById(R.id.tv_exercise_accuracy);
		wrongCountView=(TextView)findViewById(R.id.tv_exercise_false_count);
		
		
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		
		adapter=new ExamTypeListAdapter(this);
		adapter.items=typeItems;
		listView.setAdapter(adapter);
		
	}

	@Override
	public void initLoadData() {
		super.initLoadData();
		
		this.showLoadingProgress( this, R.string.msg_loading );
		
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			 
			e.printStackTrace();
		}
		
		// Set before the first request so that reaching the end during the first load does not
		// also ask for page 2.
		loadingPage = true;
		mService.getExamAccuracy(TxExamExerciseTypeListActivity.class,pageIndex,"15",exerciseInfo.exerciseId,exerciseInfo.courseId);
	}

	@Override
	protected void handlerRequestFailed(RequestType requestType, BusinessResponse response) {
		super.handlerRequestFailed(requestType, response);
		// A failed page may be asked for again by the next scroll to the end.
		if (requestType == RequestType.Get_Exam_accuracy)
			loadingPage = false;
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType,
			String response, BusinessResponse businessResponse) {
		
		if(requestType==RequestType.Get_Exam_accuracy)
		{
			cancelLoadingProgress();
			
			ExamListAccuracyParser parser=(ExamListAccuracyParser)businessResponse;
			loadingPage = false;
			// A page shorter than 15 items means nothing follows: 40 items arrive as 15, 15 and
			// 10, and the third page stops paging. A total that is an exact multiple of 15 needs
			// one more, empty, page before paging stops.
			if (parser.getItems().size() < 15) {
				lastPageReached = true;
			}
			typeItems.addAll(parser.getItems());
			accuracy=parser.getUsedCount();
			questionCount=parser.getSuccessCount();

			// The handler does the display update, so typeItems and both counts must be set before
			// this message is sent.
			handler.sendEmptyMessage(1);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// With a header, position 0 is the header and is ignored, and row n maps to typeItems[n -
		// 1]; without one, positions map directly.
		int headerNum=listView.getHeaderViewsCount();
			if(headerNum>0)
			{
				if (arg2 >= listView.getHeaderViewsCount()) {
					finishWithSelection(typeItems.get(arg2-listView.getHeaderViewsCount()).Id);
					
				}
				
			}else
			{
				finishWithSelection(typeItems.get(arg2).Id);
			}
		
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		this.scrollEnd = firstVisibleItem + visibleItemCount; 
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// All four conditions must hold: the list is at rest, no page is in flight, more pages are
		// possible, and the last position counted by getCount, header included, is visible.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && !loadingPage && !lastPageReached
				&& view.getLastVisiblePosition() == view.getCount() - 1){//当滚到到最后一个Item时.
        	System.out.println(typeItems.size());
        	pageIndex++;
        	// Set again here so later idle events wait for this page's reply or failure.
        	loadingPage = true;
           mService.getExamAccuracy(TxExamExerciseTypeListActivity.class,pageIndex,"15",exerciseInfo.exerciseId,exerciseInfo.courseId); 
        }
	
	}
	
	/**
	 * Reuses the ExerciseInfo from the intent, so course, title and exercise id carry over, and
	 * returns it under result code 1902.
	 */
	private void finishWithSelection(int id) {
		
		exerciseInfo.index = id;
		exerciseInfo.mode = 2;
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("ExerciseInfo", exerciseInfo);
		intent.putExtras(bundle);
		setResult(1902, intent);
		finish();
	}
	
	
	@Override
	public void onSelectMenuItemClick(View item) {
		super.onSelectMenuItemClick(item);
		
		// Opens the search screen limited to this exercise type; the id is sent as a string, which
		// the search screen reads as typeId.
		if(item.getId()==Menu.FIRST+7)
		{
			Intent intent=new Intent();
			intent.setClass(TxExamExerciseTypeListActivity.this,TxExamExerciseSearchActivity.class);
			intent.putExtra("mCourseId", exerciseInfo.courseId);
			intent.putExtra("typeId", exerciseInfo.exerciseId + "");
			startActivity(intent);
		}
	}
	
	/**
	 * Divides as doubles so the result is not truncated: 7 correct of 10 gives 0.7. A totalCount
	 * of 0 yields NaN or infinity rather than throwing.
	 */
	public static double calculateRatio(int correctCount, int totalCount) {
		return 1.0 * correctCount / (1.0 * totalCount);
	}

}
