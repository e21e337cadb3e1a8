/*
 * Hosts a public lesson's detail screen with a single tab holding the resource list from
 * PublicLessonResourcePanel. Paging state (current request index, total count, reload flag) lives
 * in inherited fields and is shared with the panel's scroll listener. savedRequestIndex and
 * savedTotalNum hold a second copy, so reselecting the tab restores it. Requests go out through
 * requestLessonRefs. The Lesson_Detail_Res branch of receiveResponse stores the total, hands rows
 * to the panel and sets the reload flag, which lets the next page be requested.
 */
package cn.com.obdarix.tx.activity.lesson.publicLesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXTabServiceActivity;
import cn.com.obdarix.tx.activity.group.OBLSpeakListActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.parser.LessonSpeakParser;
import cn.com.obdarix.tx.parser.ResPEInfoParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.TabItemView;

import java.util.ArrayList;

/**
 * @category 公开课界面
 */
public class TXPublicLessonDetailActivity extends TXTabServiceActivity {
	private int firstTabIndex = 0;
	private int startRequestIndex = 1;
	/**
	 * Index of the last page actually requested, set by the scroll listener just before each
	 * fetch.
	 */
	private int savedRequestIndex;
	private int savedTotalNum;
	private PublicLessonResourcePanel resourcePanel;
	
	/**
	 * 标签列表，用于标签页
	 */
	private ArrayList<TabItemView> tabList;	
	
	/**
	 * 子界面列表，用于标签页
	 */
    private ArrayList<View> tabViews;
    
    private int pageSize = 15;
    private String lessonId;
    
    /**
     * 课程基本信息
     */
    private TXLessonInfo lessonInfo;
    
	@Override
	public final void onPageSelected() {
		super.onPageSelected();
		// The saved position is restored first. If a new request is needed, paging resets to page
		// 1 and is fetched again, which also makes showResources drop old rows.
		if (this.currentIndex == this.firstTabIndex) {
			curRequestIndex = savedRequestIndex;
			totalNum = savedTotalNum;
			if (needServiceRequest("LessonRefsRequestTime")) {
				isReload = true;
				curRequestIndex = 1;
				totalNum = 0;
				savedRequestIndex = 1;
				savedTotalNum = 0;
				requestLessonRefs();
			}
		}
	}
	
	public final void setSavedRequestIndex(int curRequestIndex) {
		savedRequestIndex = curRequestIndex;
	}

	/**
	 * 获取每批加载的条数
	 * @return 每批加载的条数
	 */
	public final int getPageSize() {
		return pageSize;
	}
	
	/**
	 * 请求课程资料
	 */
	public final void requestLessonRefs() {
		this.showLoadingProgress(this, R.string.loading);
		// Page index and size are sent as strings. The page sent is whatever curRequestIndex
		// holds, so callers set it before calling.
		mService.getLessonRes(TXPublicLessonDetailActivity.class, lessonId,
				String.valueOf(curRequestIndex), String.valueOf(pageSize));
	}
	
	@Override
	public void initLoadData() {
		super.initLoadData();
		curRequestIndex = 1;
		totalNum = 0;
		// curRequestIndex and totalNum are reset even when no request is sent here.
		if (currentIndex == firstTabIndex && needServiceRequest("LessonRefsRequestTime")) {
			savedRequestIndex = 1;
			savedTotalNum = 0;
			requestLessonRefs();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		CommonUiUtils.recordStatEvent( this, "TXPublicLessonDetailActivity", "" );
		Bundle bundle = this.getIntent().getExtras();
		// The launching intent must carry a TXLessonInfo under "lessonInfo". Its id drives
		// requests, and its name sets the title and the panel's course name.
		lessonInfo = (TXLessonInfo) bundle.getSerializable( "lessonInfo" );
		lessonId = lessonInfo.jLessonID;
		setActionBarTitle( lessonInfo.jLessonName );
		// Menu item id 1 is handled in onSelectMenuItemClick, which opens the speak list.
		addPadActionMenuItem( 1, R.drawable.menu_interaction );
		// Stored request times for both request kinds are cleared before any load check runs.
		clearServiceRequestTime("LessonRefsRequestTime");
		clearServiceRequestTime("LessonSpeakRequestTime");
		
		resourcePanel = new PublicLessonResourcePanel(this, lessonInfo.jLessonName);
		tabList = new ArrayList<TabItemView>();
        tabViews = new ArrayList<View>();
		tabList.add(firstTabIndex, new TabItemView(this, "资料"));
        tabViews.add(firstTabIndex, resourcePanel.getRootView());
        setTabs(tabList, tabViews, firstTabIndex);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		com.a.a_2.d(this.getApplicationContext());
		com.a.a_2.b(this.getApplicationContext(), "TXPublicLessonDetailActivity");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		com.a.a_2.e(this.getApplicationContext());
		com.a.a_2.a(this.getApplicationContext(), "TXPublicLessonDetailActivity");
	}
	
	@Override
	public void onSelectMenuItemClick(View view) {
		super.onSelectMenuItemClick(view);
		if( view.getId() == 1 ){
			Intent intent = new Intent(this, OBLSpeakListActivity.class);
			intent.putExtra("params1", lessonInfo.jLessonID);
			intent.putExtra("intentstring", lessonInfo.jLessonName );
			intent.putExtra("params2", 20);
			CommonUiUtils.recordStatEvent( this, "id_post", "course" );
			this.startActivity(intent);
		}
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType,
			String requestTag, BusinessResponse response) {
		if( requestType == RequestType.Lesson_Detail_Res ){
			this.cancelLoadingProgress();
			ResPEInfoParser parser = (ResPEInfoParser) response;
			if (parser != null) {
				totalNum = parser.getTotalCount();
				// Only this branch updates the saved total. A speak list response changes totalNum
				// without touching what onPageSelected restores.
				savedTotalNum = totalNum;
			}
			resourcePanel.showResources(parser.getResPEInfos(), lessonId);
			// Re-arms the scroll listener, which clears this flag before asking for another page.
			isReload = true;
			this.setServiceRequestTime("LessonRefsRequestTime");
		} else if( requestType == RequestType.Lesson_Speak_List ){
			this.cancelLoadingProgress();
			LessonSpeakParser parser = (LessonSpeakParser) response;
			if (parser != null) {
				totalNum = parser.getTotalCount();
			}
			isReload = true;
			this.setServiceRequestTime("LessonSpeakRequestTime");
		}
	}
}
