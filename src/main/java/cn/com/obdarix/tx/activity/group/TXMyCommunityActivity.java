/*
 * Shows the current user's community activity under two action-bar tabs. "参与" holds three pages
 * built in onCreate (posts, replies and likes, in that index order), each fetched from its own
 * endpoint with its own page number and total. "收藏" swaps in a collect list fetched through
 * mService.getMyCollect. onPageSelected copies the visible page's number and total into the shared
 * curRequestIndex and totalNum, and refetches when needServiceRequest allows it for that page's
 * key. Every reply lands in receiveResponse, which stores the total, fills the matching page and
 * records the request time.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.TXTabServiceActivity;
import cn.com.obdarix.tx.bean.group.BroadSpeak;
import cn.com.obdarix.tx.bean.group.MyReplyBean;
import cn.com.obdarix.tx.bean.group.MySpeakBean;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.SpeakListBinder;
import cn.com.obdarix.tx.views.TabItemView;
import cn.com.obdarix.tx.views.adapter_tx.BroadSpeakAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TXMyCommunityActivity extends TXTabServiceActivity {
	private SpeakListBinder speaksLoader;
	private SpeakListBinder praiseLoader;
	private SpeakListBinder collectLoader;
	TextView speaksTab;
	TextView collectTab;
	ListView collectListView;
	/**
	 * The collect adapter is given this list itself, so appending to it and notifying the adapter
	 * is enough to show new rows.
	 */
	ArrayList<BroadSpeak> collectList = new ArrayList<BroadSpeak>();
	/**
	 * Page size sent with the request of each of the four lists.
	 */
	int pageSize=10;//请求数量
	private int speaksPageNumber = 1;//请求页号
	int praisePageNumber = 1;
	int collectPageNumber = 1;
	private int speaksTotal = 0;
	private int praiseTotal = 0;
	int collectTotal = 0;
	private LinearLayout.LayoutParams tabLayoutParams;
	private MyCommunityAllPanel mySpeaksPage;
	private MyCommunityDialogPanel myRepliesPage;
	private MyCommunityCollectPanel myPraisePage;
	private ArrayList<TabItemView> tabTitles;
	private ArrayList<View> tabViews;
	
	/**
	 * Removed from the collect list when the opened screen returns with intentboolean true.
	 */
	BroadSpeak selectedSpeak;
	
	private BroadSpeakAdapter adapter;

	// 切换“参与”与“收藏”两个标签，首次进入收藏时请求收藏列表
	static void switchTab(TXMyCommunityActivity activity, int index) {
		// Index 0 returns to the three participation pages and hides the empty view. Otherwise the
		// collect list is shown and fetched whenever it is empty, so an empty collect list is
		// requested again on each switch.
		if (index == 0) {
			activity.speaksTab.setSelected(true);
			activity.collectTab.setSelected(false);
			activity.tabContainer.setVisibility(View.VISIBLE);
			activity.collectListView.setVisibility(View.GONE);
			activity.findViewById(R.id.empty_list).setVisibility(View.GONE);
		} else {
			activity.collectTab.setSelected(true);
			activity.speaksTab.setSelected(false);
			activity.tabContainer.setVisibility(View.GONE);
			activity.collectListView.setVisibility(View.VISIBLE);
			if (activity.collectList.isEmpty()) {
				activity.showLoadingProgress(activity, R.string.request_loading);
				activity.mService.getMyCollect(TXMyCommunityActivity.class, "" + activity.collectPageNumber, "" + activity.pageSize);
			}
		}
	}
	
	@Override
	public final void onPageSelected() {
		super.onPageSelected();
		// Nothing happens until the service is available.
		if (mService ==null) return;
		if (currentIndex == 0) {//展示我参与的切换按钮
			CommonUiUtils.recordStatEvent(this, "id_mycircle", "fatie");
			// The shared paging fields first take this page's saved values. When a refetch is due,
			// both are reset to page 1 and total 0, and isReload is set before the request.
			curRequestIndex = speaksPageNumber;
			totalNum = speaksTotal;
			if (needServiceRequest("PlazaMySpeakRequestTime")) {
				curRequestIndex = speaksPageNumber = 1;
				totalNum = speaksTotal = 0;
				isReload = true;
				requestSpeaks();
			}
		} else if (currentIndex == 1) {//展示我回复的按钮
			CommonUiUtils.recordStatEvent(this, "id_mycircle", "huitie");//回复过的帖子
			curRequestIndex = repliesPageNumber;
			totalNum = repliesTotal;
			if (needServiceRequest("PlazaMyFavoriteRequestTime")) {
				curRequestIndex = repliesPageNumber = 1;
				totalNum = repliesTotal = 0;
				isReload = true;
				requestReplies();
			}
		} else if (currentIndex == 2) {//展示我赞过的回复的按钮
			CommonUiUtils.recordStatEvent(this, "id_mycircle", "zan");//赞过的帖子
			curRequestIndex = praisePageNumber;
			totalNum = praiseTotal;
			if (needServiceRequest("PlazaMyPraseRequestTime")) {
				curRequestIndex = praisePageNumber = 1;
				totalNum = praiseTotal = 0;
				isReload = true;
				requestPraises();
			}
		}
	}
	
	/**
	 * Paging state for the replies page, kept separate like that of the other pages.
	 */
	private int repliesPageNumber = 1;
	private int repliesTotal = 0;
	
	public final void setSpeaksPageNumber(int number) {
		this.speaksPageNumber =number;
	}
	
	/**
	 * Requests one page of the user's posts, answered as Plaza_myCorrelation. speaksPageNumber is
	 * read at call time, so setSpeaksPageNumber has to be called before this.
	 */
	public final void requestSpeaks() {
		showLoadingProgress(this, R.string.request_loading);
		BindDataService mService = this.mService;
		String pageNumber = String.valueOf(speaksPageNumber);
		String size = String.valueOf(this.pageSize);
		HashMap<String, String> map = new HashMap<String, String>();
		mService.getApplicationContext();
		map.put("userId", OBMainApp.currentUser.jPlatformId);
		map.put("pageNumber", pageNumber);
		map.put("pageSize", size);
		mService.sendRequestWithUrl(TXMyCommunityActivity.class, RequestType.Plaza_myCorrelation,
				AppConfig.baseUrl + "classmate/speakmain/findMyPost.json", map, 2);
	}
	
	public final void setrepliesPageNumber(int repliesPage) {
		this.repliesPageNumber = repliesPage;
	}
	
	/**
	 * Same request shape as requestSpeaks, sent to the replies endpoint and answered as
	 * plaza_my_Reply.
	 */
	public final void requestReplies() {
		showLoadingProgress(this, R.string.request_loading);
		BindDataService mService = this.mService;
		String pageNumber = String.valueOf(repliesPageNumber);
		String size = String.valueOf(this.pageSize);
		HashMap<String, String> map = new HashMap<String, String>();
		mService.getApplicationContext();
		map.put("userId", OBMainApp.currentUser.jPlatformId);
		map.put("pageNumber", pageNumber);
		map.put("pageSize", size);
		mService.sendRequestWithUrl(TXMyCommunityActivity.class, RequestType.plaza_my_Reply,
				AppConfig.baseUrl + "classmate/speakmain/findMyReply.json", map, 2);
	}
	
	/**
	 * Same request shape as requestSpeaks, sent to the likes endpoint and answered as
	 * Get_My_Prase.
	 */
	public final void requestPraises() {
		showLoadingProgress(this, R.string.request_loading);
		BindDataService mService = this.mService;
		String pageNumber = String.valueOf(praisePageNumber);
		String size = String.valueOf(this.pageSize);
		HashMap<String, String> map = new HashMap<String, String>();
		mService.getApplicationContext();
		map.put("userId", OBMainApp.currentUser.jPlatformId);
		map.put("pageNumber", pageNumber);
		map.put("pageSize", size);
		mService.sendRequestWithUrl(TXMyCommunityActivity.class, RequestType.Get_My_Prase,
				AppConfig.baseUrl + "classmate/speakmain/findMyLike.json", map, 2);
	}
	
	AdapterView.OnItemClickListener itemClickListener = new MyCommunityItemClickListener(this);

	public final int getPageSize() {
		return pageSize;
	}
	
	@Override
	public void initLoadData() {
		// Always resets the posts paging and requests page 1 of posts. Binders for the likes,
		// posts and collect lists are made only while isReload is false; the replies page gets no
		// binder.
		super.initLoadData();
		curRequestIndex = speaksPageNumber = 1;
		totalNum = speaksTotal = 0;
		if (!isReload) {//第一次进入这个页面，进行绑定
			praiseLoader = new SpeakListBinder(myPraisePage.speaks);
			praiseLoader.bindItemListeners(this, mService, myPraisePage.adapter);
			
			speaksLoader = new SpeakListBinder(mySpeaksPage.speaks);
			speaksLoader.bindItemListeners(this, mService, mySpeaksPage.adapter);
			
			collectLoader = new SpeakListBinder(collectList);
			collectLoader.bindItemListeners(this, mService, adapter);
		}
		requestSpeaks();
	}
	
	@Override
	protected void onActivityResult(int requsetCode, int resultCode, Intent data) {
		super.onActivityResult(requsetCode, resultCode, data);
		// -1 is RESULT_OK. Only then is intentboolean read, and selectedSpeak is removed, with the
		// empty view updated to match.
		if (resultCode == -1) {
			boolean intentBoolean = data.getBooleanExtra("intentboolean", false);
			if (intentBoolean && selectedSpeak != null) {
				collectList.remove(selectedSpeak);
				adapter.notifyDataSetChanged();
				if (collectList.isEmpty()) {
					findViewById(R.id.empty_list).setVisibility(android.view.View.VISIBLE);
				} else {
					findViewById(R.id.empty_list).setVisibility(android.view.View.GONE);
				}
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		// Clears the three keys that onPageSelected checks with needServiceRequest and that
		// receiveResponse sets.
		clearServiceRequestTime("PlazaMySpeakRequestTime");
		clearServiceRequestTime("PlazaMyFavoriteRequestTime");
		clearServiceRequestTime("PlazaMyPraseRequestTime");
		LinearLayout tabLayout = (LinearLayout) findViewById(R.id.learnCenterTabs);
		tabLayout.setVisibility(android.view.View.VISIBLE);
		mActionBar.titleView.setVisibility(android.view.View.GONE);
		tabLayoutParams = new LinearLayout.LayoutParams(
				getResources().getDimensionPixelSize(R.dimen.plaza_youtube_tab_width),
				getResources().getDimensionPixelSize(R.dimen.tab_layout_heigth));
		speaksTab = (TextView) View.inflate(this, R.layout.tx_actionbar_tab_item, null);
		speaksTab.setText("参与");
		speaksTab.setBackgroundResource(R.drawable.tab_left_bg_selector);
		speaksTab.setLayoutParams(tabLayoutParams);
		mActionBar.addListView(speaksTab);
		collectTab = (TextView) View.inflate(this, R.layout.tx_actionbar_tab_item, null);
		collectTab.setText("收藏");
		collectTab.setBackgroundResource(R.drawable.tab_right_bg_selector);
		collectTab.setLayoutParams(tabLayoutParams);
		mActionBar.addListView(collectTab);
		speaksTab.setSelected(true);
		// Built in code, hidden and added to contentFrame; switchTab toggles it against
		// tabContainer.
		collectListView = new ListView(this);
		collectListView.setVisibility(android.view.View.GONE);
		collectListView.setOnItemClickListener(itemClickListener);
		collectListView.setOnScrollListener(new MyCommunityScrollListener(this));
		contentFrame.addView(collectListView);
		adapter = new BroadSpeakAdapter(this);
		adapter.updateSpeaks(collectList);
		adapter.compactMode = true;
		collectListView.setAdapter(adapter);
		speaksTab.setOnClickListener(new MyCommunityTabClickListener(this));
		collectTab.setOnClickListener(new MyCommunityCollectClickListener(this));
		mySpeaksPage = new MyCommunityAllPanel(this, this);
		myPraisePage =new MyCommunityCollectPanel(this, this);
		myRepliesPage =new MyCommunityDialogPanel(this, this);
		tabTitles = new ArrayList<TabItemView>();
		tabViews = new ArrayList<View>();
		tabTitles.add(new TabItemView(this, "发帖"));
		tabTitles.add(new TabItemView(this, "回帖"));
		tabTitles.add(new TabItemView(this, "赞"));
		// Views are added in the same order as tabTitles, so index 0 posts, 1 replies and 2 likes
		// match the currentIndex checks in onPageSelected.
		tabViews.add(mySpeaksPage.getRootView());
		tabViews.add(myRepliesPage.getView());
		tabViews.add(myPraisePage.getRootView());
		setTabs(tabTitles, tabViews, 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume, so the analytics library records the page session.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType, String requestTag, BusinessResponse response) {
		super.receiveResponse(intent, requestType, requestTag, response);
		// The progress dialog is dismissed for every response type, including types ignored below.
		cancelLoadingProgress();
		GsonResponse res = null;
		if (response instanceof GsonResponse) {
			res = (GsonResponse)response;
		}
		if (requestType == RequestType.Plaza_myCorrelation) {
				// For the list types, a response that is not a GsonResponse is dropped.
				if (res == null) {
					return;
				}
				// Kept both in the shared totalNum and in speaksTotal, so onPageSelected can
				// restore it when the posts page is shown again.
				totalNum = res.getTotalCount();
				speaksTotal = totalNum ;
				MySpeakBean speakbean=(MySpeakBean)res.parseAs(MySpeakBean.class, false);
				speakbean.saveMyInfo();
				List<BroadSpeak> list=speakbean.getList();
				// The panel receives a copy of the parsed list.
				mySpeaksPage.showSpeaks(new ArrayList<BroadSpeak>(list));
				isReload = true;
				this.setServiceRequestTime("PlazaMySpeakRequestTime");
		} else if (requestType == RequestType.plaza_my_Reply) {
			if (res == null) {
				return;
			}
			totalNum  = res.getTotalCount();
			repliesTotal = totalNum;
			MyReplyBean replybean =(MyReplyBean)res.parseAs(MyReplyBean.class, false);
			replybean.saveMyInfo();
			myRepliesPage.loadReplies(replybean.getList());
			isReload = true;
			this.setServiceRequestTime("PlazaMyFavoriteRequestTime");
		} else if (requestType == RequestType.Get_My_Prase) {
				if (res == null) {
					return;
				}
				totalNum  = res.getTotalCount();
				praiseTotal = totalNum;
				List<BroadSpeak> modelList =(List)res.parseAs(BroadSpeak.class, true);
				myPraisePage.showSpeaks(new ArrayList<BroadSpeak>(modelList));
				this.setServiceRequestTime("PlazaMyPraseRequestTime");
			isReload = true;
		}else if (requestType == RequestType.Plaza_myCollect) {
			if (res == null) {
				return;
			}
			totalNum  = res.getTotalCount();
			collectTotal = totalNum;
			List<BroadSpeak> modelList =(List)res.parseAs(BroadSpeak.class, true);
			ArrayList<BroadSpeak> tempList =new ArrayList<BroadSpeak>(modelList);
			// Collect pages are appended rather than replaced, so two pages of 10 give 20 rows.
			// Unlike the other list branches, this one records no request time.
			collectList.addAll(tempList);
			adapter.notifyDataSetChanged();
			if (collectList.isEmpty()) {
				findViewById(R.id.empty_list).setVisibility(android.view.View.VISIBLE);
			} else {
				findViewById(R.id.empty_list).setVisibility(android.view.View.GONE);
			}
			isReload = true;
		} else if (requestType == RequestType.Add_Support_Speak) {
			SpeakListBinder.showStatusToast(this, response);
		}
	}
}
