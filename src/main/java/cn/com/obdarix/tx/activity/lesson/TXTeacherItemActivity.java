/*
 * Presents a teacher project as three tabs: course, homework and community. onCreate reads
 * "tabIndex" and "lessonInfo", clears stored request times, builds a panel and a label for each
 * tab, and passes them to setTabs. initLoadData posts a homework-list request and a course request
 * to fixed paths under AppConfig.baseUrl. receiveResponse parses each reply with Gson and hands
 * the results to the matching panels. onPageSelected swaps each tab's saved paging counters into
 * the shared curRequestIndex and totalNum.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXTabServiceActivity;
import cn.com.obdarix.tx.bean.TXTeacherLessonListDetialDataBean;
import cn.com.obdarix.tx.bean.TXTeacherWorkListBean;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.TabItemView;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TXTeacherItemActivity extends TXTabServiceActivity{

	private ArrayList<TabItemView> tabViews;

	private cn.com.obdarix.tx.activity.lesson.thirdpartteacher.TeacherLessonListPanel teacherLessonTab;
	private cn.com.obdarix.tx.activity.lesson.thirdpartteacher.TeacherWebPanel communityTab;		
	private cn.com.obdarix.tx.activity.lesson.thirdpartteacher.TeacherWorkListPanel  homeworkTab;

	
	private ArrayList<View> tabContents;

	/**
	 * These values also serve as positions in tabViews and tabContents. add(index, ...) requires
	 * the inserts in onCreate to run in index order 0, 1, 2, or it throws.
	 */
	private int TAB_HOMEWORK = 1;
	private int TAB_COURSE = 0;
	private int TAB_COMMUNITY = 2;
	public TXLessonInfo lessonInfo;
	private String lessonName;
	public String lessonId;

	private int PAGE_SIZE =15;

	/**
	 * These hold saved paging positions and totals, one pair per tab, copied into the shared
	 * counters when that tab is selected.
	 */
	private int peRequestIndex;
	private int peTotal;
	private int refsRequestIndex;
	private int refsTotal;
	private int speakRequestIndex;
	private int speakTotal;


	@Override
	public final void onPageSelected() {

		super.onPageSelected();
		removeActionMenuItem();
		// The selected tab's saved counters become current. If needServiceRequest reports the
		// tab's time key is due, both the shared and the saved counters restart at page 1 with
		// total 0, and isReload is set. Only the homework and community tabs record stat events.
		if (currentIndex == TAB_HOMEWORK) {
			CommonUiUtils.recordStatEvent(this, "id_zuoye", "");
			curRequestIndex = peRequestIndex;
			totalNum = peTotal;
			if (needServiceRequest("LessonPERequestTime")){ 
				curRequestIndex = 1;
				totalNum = 0;
				peRequestIndex = 1;
				peTotal = 0;
				isReload = true;
			}
		} else if (currentIndex == TAB_COURSE) {

			curRequestIndex = refsRequestIndex;
			totalNum = refsTotal;
			if (needServiceRequest("LessonRefsRequestTime")){
				isReload = true;
				curRequestIndex = 1;
				totalNum = 0;
				refsRequestIndex = 1;
				refsTotal = 0;
			}

		} else if (currentIndex == TAB_COMMUNITY) {
			CommonUiUtils.recordStatEvent(this, "id_shequ", "");
			curRequestIndex = speakRequestIndex;
			totalNum = speakTotal;
			if (needServiceRequest("LessonSpeakRequestTime")){
				isReload = true;
				curRequestIndex = 1;
				totalNum = 0;
				speakRequestIndex = 1;
				speakTotal = 0;		
			}
		}

	}
	@Override
	public void initLoadData() {
		super.initLoadData();
		curRequestIndex = 1;
		totalNum = 0;

		//获取作业
		showLoadingProgress(TXTeacherItemActivity.this,R.string.text_loading);
		// Homework is requested with the platform id, while the course request below uses the
		// student code as "userName". Each request shows a spinner, and each matching response
		// cancels it.
		HashMap<String, String> workParams = new HashMap<String, String>();
		workParams.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		workParams.put("projectId", lessonId);
		mService.sendRequestWithUrl(TXTeacherItemActivity.class, RequestType.Get_Teacher_Work_List,
				AppConfig.baseUrl + "jsxyProject/course/getHomeworkList.json", workParams, 2);
	
		//获取课程
		showLoadingProgress(TXTeacherItemActivity.this,R.string.text_loading);
		HashMap<String, String> lessonParams = new HashMap<String, String>();
		lessonParams.put("userName", OBMainApp.getInstance().getCurrentUser().jStuCode);
		lessonParams.put("projectId", lessonId);
		mService.sendRequestWithUrl(TXTeacherItemActivity.class, RequestType.Get_Teacher_One_List,
				AppConfig.baseUrl + "jsxyProject/course/getCourse.json", lessonParams, 2);

		if (currentIndex == TAB_HOMEWORK) {
			if (needServiceRequest("LessonPERequestTime")){ 
				peRequestIndex = 1;
				peTotal = 0;
			}
		} else if (currentIndex == TAB_COMMUNITY) {
			 
			// Unlike the other tabs, the community counters are reset without checking a request
			// time.
			speakRequestIndex = 1;
			speakTotal = 0;
		} else if (currentIndex == TAB_COURSE) {

			if (needServiceRequest("LessonRefsRequestTime")){
				refsRequestIndex = 1;
				refsTotal = 0;
			}

		}

	}
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		setClassName(this);
		super.onCreate(savedInstanceState);
		CommonUiUtils.recordStatEvent(this, "LessonDetailListActivityPE", "");
		Bundle bundle = getIntent().getExtras();
		currentIndex = bundle.getInt("tabIndex", 0);
		lessonInfo = (TXLessonInfo) bundle.getSerializable("lessonInfo");
		lessonId = lessonInfo.jLessonID;
		lessonName = lessonInfo.jLessonName;
		setActionBarTitle(lessonName);
		// These keys are the ones onPageSelected and initLoadData later pass to
		// needServiceRequest.
		clearServiceRequestTime("LessonPERequestTime");
		clearServiceRequestTime("LessonNoticeRequestTime");
		clearServiceRequestTime("LessonRefsRequestTime");
		clearServiceRequestTime("LessonSpeakRequestTime");

		communityTab = new cn.com.obdarix.tx.activity.lesson.thirdpartteacher.TeacherWebPanel(this);
		homeworkTab = new cn.com.obdarix.tx.activity.lesson.thirdpartteacher.TeacherWorkListPanel(this);
		teacherLessonTab = new cn.com.obdarix.tx.activity.lesson.thirdpartteacher.TeacherLessonListPanel(this,lessonInfo);

		tabViews = new ArrayList<TabItemView>();
		tabContents = new ArrayList<View>();
		// Labels and panel views are inserted at their tab index, so label i and content i belong
		// to the same tab.
		tabViews.add(TAB_COURSE, new TabItemView(this, "课程"));
		tabViews.add(TAB_HOMEWORK, new TabItemView(this, "作业"));
		tabViews.add(TAB_COMMUNITY, new TabItemView(this, "社区"));

		tabContents.add(TAB_COURSE,teacherLessonTab.getView());				
		tabContents.add(TAB_HOMEWORK, homeworkTab.getView());		
		tabContents.add(TAB_COMMUNITY, communityTab.getView());
		
		setTabs(tabViews, tabContents, currentIndex);
	}

	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		com.a.a_2.d(getApplicationContext());
		com.a.a_2.b(getApplicationContext(), "TXTeacherItemActivity");
	}

	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		com.a.a_2.e(getApplicationContext());
		com.a.a_2.a(getApplicationContext(), "TXTeacherItemActivity");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	   // On the community tab, Back first lets the web panel go back. The activity handles the key
	   // only when goBack returns false.
	   if ((keyCode == KeyEvent.KEYCODE_BACK)&&currentIndex == TAB_COMMUNITY) {
           if(communityTab.goBack()){
	           return true;
	          }
	    }
	    return super.onKeyDown(keyCode, event);

	}

	

	@Override
	public void onSelectMenuItemClick(View v) {

		super.onSelectMenuItemClick(v);
		// The menu item with id 1 opens ShareDialog with the lesson name as "shareContext".
		if (v.getId() == 1) {
			Intent intent = new Intent();
			intent.setClass(TXTeacherItemActivity.this, ShareDialog.class);
			Bundle bundle = new Bundle();
			bundle.putString("shareContext", lessonInfo.jLessonName);
			intent.putExtras(bundle);
			startActivity(intent);

		}
	}


	@Override
	public void receiveResponse(Intent intent, RequestType type, String url,
		final	BusinessResponse businessResponse) {	

		if (type == RequestType.Get_Teacher_One_List) {
			cancelLoadingProgress();
			TXTeacherLessonListDetialDataBean bean = (TXTeacherLessonListDetialDataBean)((GsonResponse) businessResponse).parseAs(TXTeacherLessonListDetialDataBean.class, false);
			// Only a non-empty course list updates the panels. The community URL is loaded only in
			// that case.
			if(bean !=null && bean.getCourse().size() >0)
			{
				teacherLessonTab.showLessons(bean.getCourse());			
				communityTab.loadUrl(bean.getCommuintyUrl());
			}
		}
		if (type == RequestType.Get_Teacher_Work_List) {
			cancelLoadingProgress();
        // The true flag asks parseAs for a list. The result goes to the homework panel even when
        // it is null.
        List<TXTeacherWorkListBean> list = (List<TXTeacherWorkListBean>) ((GsonResponse) businessResponse).parseAs(TXTeacherWorkListBean.class, true);
			homeworkTab.showWorks(list);

		}
	
	}

}
