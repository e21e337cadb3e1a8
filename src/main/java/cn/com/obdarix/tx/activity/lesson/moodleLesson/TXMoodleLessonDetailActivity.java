/*
 * Shows one lesson as three tabs, each a MoodleDetailWebPage for resources, coursework ("PE") or
 * the forum, all created and loading in onCreate from the TXLessonInfo in the intent. The back key
 * and the home layout first step back through the current tab's web history. On the coursework
 * tab, with no history left, they ask for exit confirmation through ExitDialogListener, which
 * clears all pages and finishes. Menu item 1 opens ShareDialog with the lesson name, except on the
 * coursework tab, where any menu click asks to exit instead.
 */
package cn.com.obdarix.tx.activity.lesson.moodleLesson;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXTabServiceActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.TabItemView;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import java.util.ArrayList;

public class TXMoodleLessonDetailActivity extends TXTabServiceActivity{
	/**
	 * The tab positions double as list indices: together they must be 0, 1 and 2, and onCreate
	 * inserts them in rising order.
	 */
	private int examTabIndex=1;//  形考
	private int materialTabIndex=0;//  资料
	private int communityTabIndex=2;//  社区
	private  TXLessonInfo lessonInfo;
    private int pageIndex=1;
    private int pageSize=20;
    private int defaultTabIndex=materialTabIndex;
    private ArrayList<TabItemView> tabs3;
    private ArrayList<View> tabViews;
    
    MoodleDetailWebPage refsWebPage, peWebPage, speakWebPage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        this.setClassName(this);
		super.onCreate(savedInstanceState);
        CommonUiUtils.recordStatEvent(this, "TXMoodleLessonDetailActivity", "");
		Bundle mExtras = getIntent().getExtras();
		// The intent must carry extras holding a TXLessonInfo under "lessonInfo"; without them
		// this line or the title lookup fails.
		this.lessonInfo = (TXLessonInfo) mExtras.getSerializable("lessonInfo");
		setActionBarTitle(this.lessonInfo.jLessonName);
		// The item id 1 is what onSelectMenuItemClick checks before starting the share screen.
		addPadActionMenuItem(1, R.drawable.common_button_share);
		clearServiceRequestTime("LessonNoticeRequestTime");
		
		// Each page loads its URL as it is built, so all three requests start here even though
		// only one tab is visible.
		peWebPage = new MoodleDetailWebPage(this, lessonInfo, "PE");
		refsWebPage = new MoodleDetailWebPage(this, lessonInfo, "Refs");
		speakWebPage = new MoodleDetailWebPage(this, lessonInfo, "Speak");
		
		tabs3 = new ArrayList<TabItemView>();
		tabViews=new ArrayList<View>();
		// ArrayList.add(index, ...) needs each index to be at most the current size; adding 0, 1,
		// 2 in that order works, but other index values or another order would throw
		// IndexOutOfBoundsException.
		tabs3.add(materialTabIndex, new TabItemView(this, "资料"));
		tabs3.add(examTabIndex, new TabItemView(this, "形考"));
		tabs3.add(communityTabIndex, new TabItemView(this, "社区"));
		tabViews.add(materialTabIndex, refsWebPage.getRootView());
		tabViews.add(examTabIndex, peWebPage.getRootView());
		tabViews.add(communityTabIndex, speakWebPage.getRootView());
		setTabs(tabs3, tabViews, materialTabIndex);
	}

	
	   @Override
    public void initLoadData() {
    	super.initLoadData();
    	// Resets the inherited paging counters after the base class's initLoadData has run.
    	curRequestIndex=1;
    	totalNum=0;
    }
	   
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		com.a.a_2.e(getApplicationContext());
		com.a.a_2.a(getApplicationContext(), "TXMoodleLessonDetailActivity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		com.a.a_2.d(getApplicationContext());
		com.a.a_2.b(getApplicationContext(), "TXMoodleLessonDetailActivity");
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the coursework tab the back key is always consumed, either stepping back in the page
		// or asking to confirm exit. On the other two tabs it is consumed only when the page had
		// history; otherwise the base class handles it.
		if(keyCode==KeyEvent.KEYCODE_BACK){
			if(this.currentIndex==examTabIndex) {
				if (!peWebPage.goBackIfPossible()) {
					showExitConfirmDialog();
				} // if
				return true;
			} // if
			
			if(this.currentIndex == materialTabIndex && refsWebPage.goBackIfPossible())
				return true;
			
			if(this.currentIndex == communityTabIndex && speakWebPage.goBackIfPossible())
				return true;
			
		} // if

		return super.onKeyDown(keyCode, event);
	} // onKeyDown


	@Override
	public void onSelectMenuItemClick(View view) {
		super.onSelectMenuItemClick(view);
		
		// On the coursework tab every menu click, share included, shows the exit dialog.
		if(this.currentIndex==examTabIndex)
			showExitConfirmDialog();
		else if(view.getId()==1){
            Intent intent=new Intent();
            intent.setClass(this, ShareDialog.class);
            Bundle mBundle=new Bundle();
            mBundle.putString("shareContext", ((TXLessonInfo)lessonInfo).jLessonName);
            intent.putExtras(mBundle);
            startActivity(intent);
		}
	}
    
	/**
	 * Results from activities started here are ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	}


	/**
	 * Every response, whatever its request type, only dismisses the loading indicator.
	 */
	@Override
	public void receiveResponse(Intent mIntent, RequestType requestType, String string, BusinessResponse response) {
		this.cancelLoadingProgress();
	}
	
	@Override
	public void handHomeLayoutClick(){
		// Mirrors onKeyDown for the home layout: the base behaviour runs only off the coursework
		// tab, and only when the current tab has no history to step back into.
		if(this.currentIndex==examTabIndex) {
			if (!peWebPage.goBackIfPossible()) {
				showExitConfirmDialog();
			} // if
		} // if
		else if (this.currentIndex == this.materialTabIndex && refsWebPage.goBackIfPossible())
			return;
		
		else if(this.currentIndex == this.communityTabIndex && speakWebPage.goBackIfPossible())
			return;
		
		else
			super.handHomeLayoutClick();
		
	} // handHomeLayoutClick
	
	private void showExitConfirmDialog() {
		// The listener was built with this activity, so confirming clears this activity's three
		// pages and finishes it.
		CommonUiUtils.getInstance().showWarningDialog(this, "确定要退出形考作业？", exitDialogListener);
	} // showExitConfirmDialog
	
	// -------------------------------------------------------------------------------------------------


	private DialogInterface.OnClickListener exitDialogListener = new ExitDialogListener(this);

} // class
