/*
 * Screen listing the exam exercises of one lesson. onCreate reads the lesson name and course id
 * from the intent extras and adds a search menu item. initLoadData asks the service for the
 * course's exercises, and receiveResponse builds the list from the parsed reply. Tapping a row
 * opens TxExamExerciseDoActivity with an ExerciseInfo in mode 1 at index 0. The search item opens
 * TxExamExerciseSearchActivity for the same course.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.message.ExamExerciseInfo;
import cn.com.obdarix.tx.parser.ExamExerciseParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.ExamExerciseAdapter;

import java.util.ArrayList;

public class TxExamExerciseMainActivity extends OBLServiceMainActivity implements OnItemClickListener{
	
	ListView exerciseListView;
	ExamExerciseAdapter exerciseAdapter;
	ArrayList<ExamExerciseInfo> exerciseInfos;
	String courseId;
	String lessonName;
	@Override
	protected void onCreate(Bundle arg0) {
		setClassName(this);
		super.onCreate(arg0);
		
		
		
		setTitleBarContentView(R.layout.tx_activity_exam_exercise_main);
		
		
		// getExtras returns null when the intent carries no extras, and these getString calls
		// would then throw, so the caller must supply both values.
		lessonName=this.getIntent().getExtras().getString("lessonName");
		courseId=this.getIntent().getExtras().getString("mCourseId");
		
		CommonUiUtils.recordStatEvent(this, "Trainingpage", "");
		
		setActionBarTitle(lessonName);
		
		// Menu.FIRST + 7 is the id that onSelectMenuItemClick checks to open the search screen.
		addPadActionMenuItem(Menu.FIRST+7, R.drawable.tx_kc_ic_sousuo);
		
	}
	
	
	@Override
	public void onSelectMenuItemClick(View item) {
		super.onSelectMenuItemClick(item);
		if(item.getId()==Menu.FIRST+7)
		{
			Intent intent=new Intent();
			Bundle bundle=new Bundle();
			bundle.putString("mCourseId", courseId);
			intent.putExtras(bundle);
			intent.setClass(TxExamExerciseMainActivity.this,TxExamExerciseSearchActivity.class);
			startActivity(intent);
			
		}
		
		
	}

	@Override
	public void initLoadData() {
		
		
		showLoadingProgress(this,R.string.msg_loading);
		// The reply is handled in receiveResponse under RequestType.Get_Exam_Exercise.
		mService.getExamExercise(TxExamExerciseMainActivity.class,courseId);
		
		
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType,
			String response, BusinessResponse businessResponse) {
		
		// Replies for other request types are ignored here.
		if(requestType==RequestType.Get_Exam_Exercise)
		{
			cancelLoadingProgress();
			ExamExerciseParser parser=(ExamExerciseParser)businessResponse;
			exerciseInfos=parser.getExamExercises();
			// The list view is looked up and wired only once data arrives, so exerciseInfos is
			// always set before a row can be tapped.
			exerciseListView=(ListView)findViewById(R.id.lv_exercies);
			exerciseListView.setOnItemClickListener(this);
			exerciseAdapter=new ExamExerciseAdapter(this);
			exerciseAdapter.setData(exerciseInfos);
	
			exerciseListView.setAdapter(exerciseAdapter);

			cancelLoadingProgress();
		}
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// The position indexes exerciseInfos directly, because this list has no header.
		ExamExerciseInfo exerciseInfo=exerciseInfos.get(position);
		ExerciseInfo info=new ExerciseInfo();
		info.courseId=courseId;
		info.index=0;
		info.title=exerciseInfo.jLessonName;
		info.exerciseId=exerciseInfo.ExamExerciseId;
		// Mode 1 with index 0 marks an entry from this list, unlike the mode 2 set by the search
		// and type list screens.
		info.mode=1;
		
		Intent intent=new Intent();	
		
		Bundle bundle=new Bundle();	
	
		intent.setClass(TxExamExerciseMainActivity.this,TxExamExerciseDoActivity.class);
		bundle.putSerializable("ExerciseInfo", info);
		intent.putExtras(bundle);
		
		
		startActivity(intent);
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each call here has a counterpart in onResume, and both pass the same page name to their
		// last call.
		com.umeng.a.a_2.a(this);
		com.a.a_2.d(getApplicationContext());
		com.a.a_2.b(getApplicationContext(), "Trainingpage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		com.a.a_2.e(getApplicationContext());
		com.a.a_2.a(getApplicationContext(), "Trainingpage");
	}
	
	
	

}
