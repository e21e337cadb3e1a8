/*
 * Shows a course's content in two tabs, materials at index 0 and assessments at index 1, each
 * backed by a panel view. Each tab keeps its own page index and total count, copied into the base
 * class's shared curRequestIndex and totalNum when that tab is active. Fetches are governed by
 * named request-time keys. onCreate clears the keys so the first visit loads, needServiceRequest
 * decides whether to fetch again, and receiveResponse stamps the key after filling the panel.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXTabServiceActivity;
import cn.com.obdarix.tx.activity.group.OBLSpeakListActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.parser.PEInfoParser;
import cn.com.obdarix.tx.parser.RefsStatisticParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.TabItemView;

import java.util.ArrayList;
import java.util.HashMap;

/**
* 描述、进入课程后，内容列表页面
*/
public class TXLessonDetailListActivity extends TXTabServiceActivity{

	/**
	 * Tab positions. onCreate inserts tabs and views at these indexes, which works only while
	 * materials at 0 is added before assessments at 1.
	 */
	private int exerciseTabIndex = 1;
	private int materialTabIndex = 0;

	private ArrayList<View> tabViews;
	
	private ArrayList<TabItemView> tabs2;
	private LessonDetailPEPanel peView;
	private LessonDetailResourcePanel refsView;
	
	public TXLessonInfo lessonInfo;
	
	public String lessonId;	
	private String lessonName;
	
	/**
	 * Per-tab paging state, kept so that switching tabs restores each tab's own position.
	 */
	private int pePageIndex;
	private int peTotalNum;
	
	private int refsPageIndex;
	private int refsTotalNum;
	
	private int pageSize = 15; 
	
	/**
	 * Results from started activities are ignored.
	 */
	@Override
	protected void onActivityResult(int arg0, int arg1, Intent arg2) {
	}
	    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getIntent().getExtras();
		// The tab to open comes from the intent and defaults to materials.
		currentIndex = bundle.getInt("tabIndex", 0);
		lessonInfo = (TXLessonInfo)bundle.getSerializable("lessonInfo");
		
		lessonId = lessonInfo.jLessonID;
		lessonName = lessonInfo.jLessonName;
		setActionBarTitle(lessonName);
		// Menu item ID 1 is the one handled in onSelectMenuItemClick.
		addPadActionMenuItem(1, R.drawable.post_bg);

		//清除个次的请求时间
		this.clearServiceRequestTime("LessonPERequestTime");
		this.clearServiceRequestTime("LessonNoticeRequestTime");
		this.clearServiceRequestTime("LessonRefsRequestTime");
		this.clearServiceRequestTime("LessonSpeakRequestTime");
		
		peView = new LessonDetailPEPanel(this);
		refsView = new LessonDetailResourcePanel(this, lessonInfo);
		
		tabs2 = new ArrayList<TabItemView>();
		tabViews = new ArrayList<View>();
		tabs2.add(materialTabIndex, new TabItemView(this, "资料"));
		tabs2.add(exerciseTabIndex, new TabItemView(this, "形考"));

		tabViews.add(materialTabIndex, refsView.getView());
		tabViews.add(exerciseTabIndex, peView.getView());

		
		this.setTabs(tabs2, tabViews, currentIndex);
	}
	
	/**
	 * 切换页签时，恢复或重新请求当前页签的数据
	 */
	@Override
	public final void onPageSelected() {
		//设置列表的当前页码
		super.onPageSelected();
		// First restores the selected tab's saved paging state. When its request-time key says a
		// fetch is due, it resets that tab to page 1 with no total, marks a reload and requests
		// again.
		if(currentIndex == exerciseTabIndex){//形考
			curRequestIndex = pePageIndex;
			totalNum = peTotalNum;
			
			if(needServiceRequest("LessonPERequestTime")){
				curRequestIndex = 1;
				totalNum = 0;
				pePageIndex = 1;
				peTotalNum = 0;
				isReload = true;
				requestLessonPE();
			}
		}else if(currentIndex == materialTabIndex){//资料
			curRequestIndex = refsPageIndex;
			totalNum = refsTotalNum;
			
			if(needServiceRequest("LessonRefsRequestTime")){
				isReload = true;
				curRequestIndex = 1;
				totalNum = 0;
				refsPageIndex = 1;
				refsTotalNum = 0;
				requestRefsStatistic();	
			}
		}
	}
	
	/**
	 * 初始化数据
	 */
	@Override
	public void initLoadData(){
		// Resets the shared paging fields and loads only the tab now selected; the other tab loads
		// when it is first selected, through onPageSelected.
		super.initLoadData();
		curRequestIndex = 1;
		totalNum = 0;
		
		if(currentIndex == exerciseTabIndex){//形考
			if(this.needServiceRequest("LessonPERequestTime")){
				pePageIndex = 1;
				peTotalNum = 0;
				requestLessonPE();
			}
		}else if(currentIndex == materialTabIndex){//资料
			if(this.needServiceRequest("LessonRefsRequestTime")){
				refsPageIndex = 1;
				refsTotalNum = 0;
				requestRefsStatistic();				
			}
		}
	}
	
	/**
	 * 获取作业列表
	 */
	private void requestLessonPE(){
		showLoadingProgress(this, R.string.loading);
		// The answer comes back in receiveResponse as Lesson_Detail_PE.
		mService.getLessonPe(TXLessonDetailListActivity.class, lessonId);
	}
	
	/**
	 * 资料统计
	 */
	private void requestRefsStatistic(){
		showLoadingProgress(this, R.string.loading);
		HashMap<String, String> params = new HashMap<String, String>();
		mService.getApplicationContext();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("courseId", lessonId);
		// The answer comes back in receiveResponse as Get_Refs_Statistic.
		mService.sendRequest(TXLessonDetailListActivity.class, RequestType.Get_Refs_Statistic, RefsStatisticParser.class, R.string.api_get_refs_statistic, params);
	}
	
	/**
	 * 标题条上的菜单按钮
	 */
	@Override
	public void onSelectMenuItemClick(View menuItem) {
		super.onSelectMenuItemClick(menuItem);
		// Opens the discussion list for this course with its ID, its name and the fixed value 20
		// in params2, after recording a statistics event.
		if(menuItem.getId() == 1){//发起讨论
			Intent intent = new Intent(TXLessonDetailListActivity.this, OBLSpeakListActivity.class);
			intent.putExtra("params1", lessonInfo.jLessonID);
			intent.putExtra("intentstring", lessonInfo.jLessonName);
			intent.putExtra("params2", 20);	
			CommonUiUtils.recordStatEvent(this, "id_post", "course");
			startActivity(intent);	
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		com.a.a_2.d(getApplicationContext());
		com.a.a_2.b(getApplicationContext(), "TXLessonDetailListActivity");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		com.a.a_2.e(getApplicationContext());
		com.a.a_2.a(getApplicationContext(), "TXLessonDetailListActivity");
	}
	
	@Override
	public void receiveResponse(Intent intent, RequestType requestType,
			String wifiState, BusinessResponse responseData) {
		// Each branch dismisses the loading indicator and copies the total count into both the
		// shared and the per-tab field. It also marks a reload and stamps the tab's request time,
		// which needServiceRequest checks before fetching again.
		if(requestType == RequestType.Lesson_Detail_PE){
			cancelLoadingProgress();
			PEInfoParser parser = (PEInfoParser)responseData;
			if(parser != null)
			{
				totalNum = parser.getTotalCount();
				peTotalNum = totalNum;
			}
			peView.setPEList(parser.getPEInfos(), this.lessonId);
			isReload = true;
			setServiceRequestTime("LessonPERequestTime");
		}else if(requestType == RequestType.Get_Refs_Statistic){
			cancelLoadingProgress();
			RefsStatisticParser parser = (RefsStatisticParser)responseData;
			if(parser != null)
			{
				totalNum = parser.getTotalCount();
				refsTotalNum = totalNum;
				refsView.showStatistics(parser.getStatisticModel(), this.lessonId, this.lessonInfo.jHasEE);
			}
			isReload = true;
			setServiceRequestTime("LessonRefsRequestTime");
		}
	}
}
