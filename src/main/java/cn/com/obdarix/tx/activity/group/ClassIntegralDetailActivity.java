/*
 * Shows the current user's credit records as a paged list, 20 records per page, with every page
 * appended to one shared list. initLoadData shows a loading indicator and sends the first request
 * through the bound service. A load-more listener is given this activity in onCreate.
 * receiveResponse appends each page, advances pageNumber and decides whether more pages remain.
 * Tapping any row opens the credit explanation screen.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter_tx.TimeRecordAdapter;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.parser.GroupCreditResponse;

import java.util.ArrayList;
import java.util.HashMap;

public class ClassIntegralDetailActivity extends OBLServiceMainActivity implements
		AdapterView.OnItemClickListener {

	private PullToRefreshListView listView;
	TimeRecordAdapter adapter;
	/**
	 * Backing list handed to the adapter once in onCreate; responses append to it, so the adapter
	 * shows new rows after notifyDataSetChanged.
	 */
	public ArrayList<GroupInfoBean> items = new ArrayList<GroupInfoBean>();
	/**
	 * One-based number of the next page to request; it only advances when a page returns at least
	 * one record.
	 */
	public int pageNumber = 1;
	public int pageSize = 20;
	/**
	 * Set once a page comes back short or empty; the loading footer is removed at the same time.
	 */
	public boolean loadFinished = false;
	public int totalCount = 0;
	FrameLayout footerView;

	@Override
	public void initLoadData() {
		showLoadingProgress(this, R.string.text_loading);
		loadData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setActionBarTitle("积分明细");
		setTitleBarContentView(R.layout.activity_integral);
		listView = (PullToRefreshListView) findViewById(R.id.list_view_0096);
		listView.a(this);
		footerView = (FrameLayout) View.inflate(this,
				R.layout.abs__listview_footerloading, null);
		footerView.setVisibility(View.GONE);
		((ListView) listView.j()).addFooterView(footerView);
		listView.a(new ClassIntegralLoadMoreListener(this));
		adapter = new TimeRecordAdapter(this, items);
		listView.a(adapter);
	}

	// 按当前页码请求积分明细
	final void loadData() {
		BindDataService mService = this.mService;
		// Page values go into the request as strings because the parameter map holds only strings.
		String pageNumberText = "" + pageNumber;
		String pageSizeText = "" + pageSize;
		HashMap<String, String> params = new HashMap<String, String>();
		mService.getApplicationContext();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("pageSize", pageSizeText);
		params.put("pageNumber", pageNumberText);
		mService.sendRequest(ClassIntegralDetailActivity.class,
				RequestType.Class_Integral_Detail, GroupCreditResponse.class,
				R.string.tx_sdk_url_get_class_integral_detail, params);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// The clicked position is ignored, so every row opens the same explanation screen.
		intent.setClass(this, ClassIntegralExplainActivity.class);// 设置下一个页面调整方法
		this.startActivity(intent); // 开始跳转动作
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType,
			String requestUrl, BusinessResponse model) {

		// The base handling runs first for every response type; only the credit detail type is
		// processed here.
		super.receiveResponse(intent, requestType, requestUrl, model);
		if (requestType == RequestType.Class_Integral_Detail) {
			cancelLoadingProgress();

			GroupCreditResponse response = (GroupCreditResponse) model;
			// Stored from each response but only logged in this class.
			this.totalCount = response.getTotalCount();
			Log.i("onion", "totalCount" + totalCount);
			ArrayList<GroupInfoBean> newItems = response.getCredits();
			if (newItems.size() > 0) {
				items.addAll(newItems);
				CommonUiUtils.hideLoadingAnimation(footerView);
				// A short page marks the end. With pageSize 20, a page of 13 sets loadFinished and
				// drops the footer, while a full page of 20 keeps the footer and moves pageNumber
				// from 1 to 2.
				if (newItems.size() < pageSize) {
					this.loadFinished = true;
					((ListView) listView.j()).removeFooterView(footerView);
				}
				adapter.notifyDataSetChanged();
				pageNumber += 1;
			} else {
				// An empty page ends loading without advancing pageNumber.
				this.loadFinished = true;
				((ListView) listView.j()).removeFooterView(footerView);
			}
		}

	}

}
