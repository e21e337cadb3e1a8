/*
 * Shows a class's bean explanation: a header with name, avatar, star level and a detail line, then
 * a paged list of CopperIndexBean entries. onCreate reads the header values from intent extras,
 * and buildHeaderView inflates the header and requests the introduction for the current user.
 * initLoadData asks the service for page pageIndex of size pageSize. receiveResponse appends each
 * Class_Bean_Explain1 result to items and refreshes the adapter. refreshListView rebuilds the
 * footer and adapter, and footerRemoved and headerRemoved record whether each view is currently
 * attached.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.CopperIndexBean;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.parser.CopperIndexParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.CircleImageView;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class ClassBeanExplainActivity extends OBLServiceMainActivity {
	
	private PullToRefreshListView listView;
	private ArrayList<CopperIndexBean> items;
	FrameLayout footerView;
	View headerView;
	CopperLogAdapter adapter;
	CircleImageView avatarView;
	TextView nameView;
	TextView gradeView;
	TextView countView;
	LinearLayout starLayout;

	/**
	 * Page numbers are 1-based and are sent to the service as strings.
	 */
	int pageIndex = 1;
	int pageSize = 5;
	
	String label;
	
	String title, avatarUrl, detail;
	int starLevel;
	/**
	 * Both flags start true, meaning neither view is attached to the list yet.
	 */
	boolean footerRemoved = true;
	boolean headerRemoved = true;
	
	private void buildHeaderView() {
		
		this.headerView =  LayoutInflater.from(this).inflate(R.layout.view_class_bean_explain, null);
		this.avatarView = (CircleImageView) this.headerView.findViewById(R.id.avatar_image1);
		ImageLoader.getInstance().displayImage(this.avatarUrl, this.avatarView, AppConfig.avatarOptions);
		
		this.nameView = (TextView) this.headerView.findViewById(R.id.title_text);
		this.nameView.setText(title);
		
		this.starLayout = (LinearLayout) this.headerView.findViewById(R.id.star_panel);
		// Adds one star image per level, so the default level 0 adds none.
		for(int i = 0; i < starLevel; i++) {
			ImageView img = new ImageView(this);
			img.setImageResource(R.drawable.ic_yellow_star);
			starLayout.addView(img);
		}
		this.gradeView = (TextView) this.headerView.findViewById(R.id.grade_text);
		this.gradeView.setText(detail);
		this.countView = (TextView) this.headerView.findViewById(R.id.bean_total_count_text);
		
		// request the class copper introduction
		RequestSender sender = new RequestSender();
		HashMap<String, String> params1 = new HashMap<String, String>();
		getApplication();
		// OBMainApp.currentUser must be set before this runs, because its jPlatformId is sent as
		// userId.
		params1.put("userId", OBMainApp.currentUser.jPlatformId);
		// The reply is delivered to a ResponseCallback bound to this activity.
		sender.send("classmate/account/clazzCopperIntro.json",params1, 
				RequestType.Class_Bean_Explain, 1,
			new ResponseCallback(this));
	}
	
	public final void refreshListView() {
		
		//刷新列表
		listView = (PullToRefreshListView)findViewById(R.id.message_1va_layout);
		// Old views are detached first, so repeated refreshes do not stack duplicate headers or
		// footers.
		if(!footerRemoved) {
			((ListView)listView.getRefreshableView()).removeFooterView(footerView);
			footerRemoved = true;
		}
		if(!headerRemoved) {
			((ListView)listView.getRefreshableView()).removeHeaderView(headerView);
			headerRemoved = true;
		}
		// A fresh footer is inflated on every refresh and starts hidden.
		footerView = (FrameLayout)View.inflate(this, R.layout.include_footer_loading, null);
		footerView.setVisibility(View.GONE);
		TextView label = (TextView) footerView.findViewById(R.id.list_footer_label);
		label.setText("正在加载...");
		if(headerRemoved) {
			((ListView)listView.getRefreshableView()).addHeaderView(headerView);
			headerRemoved = false;
		}
		// The footer is attached only when there are entries to show below it.
		if(footerRemoved && !this.items.isEmpty()) {
			((ListView)listView.getRefreshableView()).addFooterView(footerView);
			footerRemoved = false;
		}
		adapter = new CopperLogAdapter(this);
		adapter.setItems(items);
		
		listView.setAdapter(adapter);
		// Registers an ExplainRefreshListener through the list view's a method.
		listView.a(new ExplainRefreshListener(this));
	}
	
	@Override
	public void initLoadData() {
		this.mService.getClassExplain(ClassBeanExplainActivity.class, pageIndex+"", pageSize+"");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setClassName(this);
		setTitleBarContentView(R.layout.activity_group_classbean);
		setActionBarTitle("班级学豆说明");
		// The intent must carry extras. starLevel falls back to 0, and the string fields become
		// null when their keys are absent.
		Bundle params = getIntent().getExtras();
		this.title = params.getString("intentstring");
		this.avatarUrl = params.getString("params1");
		this.starLevel = params.getInt("params2", 0);
		this.detail = params.getString("params3");

		items = new ArrayList<CopperIndexBean>();
		this.buildHeaderView();
	}
	@Override
	public void receiveResponse(Intent data, RequestType requestType,
			String className, BusinessResponse response) {
		
		// adapter is created only in refreshListView, so that method must run before a non-empty
		// response arrives.
		if(requestType == RequestType.Class_Bean_Explain1) {
			this.cancelLoadingProgress();
			CopperIndexParser parser = (CopperIndexParser)response;
			// Results are appended rather than replaced, so each response extends the existing
			// list.
			this.items.addAll(parser.getCopperIndexList());
			
			// An empty result leaves the adapter and footer untouched.
			if(!this.items.isEmpty()) {
				adapter.setItems(items);
				CommonUiUtils.hideLoadingAnimation(footerView);
				adapter.notifyDataSetChanged();
			}
		}
	}
}
