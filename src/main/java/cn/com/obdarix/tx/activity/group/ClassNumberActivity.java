/*
 * Lists class members page by page, 15 per page. initLoadData requests page pageIndex + 1 only
 * while the inherited isReload flag is false. receiveResponse sets that flag, so later
 * initLoadData calls do not fetch again. Each response is appended to members, with the list
 * cleared on the first page. pageIndex then advances, and the loading footer is removed once a
 * short page arrives. A ClassNumberLoadMoreListener gets this activity in onCreate.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.NumberIndexBean;
import cn.com.obdarix.tx.parser.NumberIndexParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.library.PullToRefreshListView;

import java.util.ArrayList;

public class ClassNumberActivity extends OBLServiceMainActivity {

	private PullToRefreshListView listView;
	ClassNumberAdapter adapter;
	ArrayList<NumberIndexBean> members;

	/**
	 * Count of pages received so far; requests send it plus one. The first request asks for page
	 * "1" with size "15".
	 */
	int pageIndex = 0;
	int pageSize = 15;
	boolean loadFinished = false;
	FrameLayout footerView;

	@Override
	public void initLoadData() {
		if (!isReload) {
			mService.getClassNumber(ClassNumberActivity.class, (pageIndex + 1)
					+ "", pageSize + "");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setActionBarTitle("班级成员");
		setTitleBarContentView(R.layout.group_files);
		members = new ArrayList<NumberIndexBean>();

		listView = (PullToRefreshListView) findViewById(R.id.files_list);

		footerView = (FrameLayout) View.inflate(this,
				R.layout.abs__listview_footerloading, null);
		((TextView) footerView.findViewById(R.id.textview_02a0))
				.setText("正在加载...");
		// The adapter shares the members list, so appending in receiveResponse updates it after
		// notifyDataSetChanged.
		adapter = new ClassNumberAdapter(this, members);

		ListView listToView = (ListView) (listView.j());

		listToView.addFooterView(footerView);
		// The footer is attached to the list but starts hidden.
		footerView.setVisibility(View.GONE);
		listView.a(adapter);
		listView.a(new ClassNumberLoadMoreListener(this));
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType,
			String requestUrl, BusinessResponse model) {

		if (requestType == RequestType.Class_Number) {
			cancelLoadingProgress();
			// Blocks repeat initial loads once any member page has arrived.
			isReload = true;

			NumberIndexParser response = (NumberIndexParser) model;
			this.totalNum = response.getTotalCount();
			// Clearing only before the first page drops stale rows without discarding pages
			// already loaded.
			if (pageIndex == 0) {
				members.clear();
			}
			members.addAll(response.getNumberIndexes());
			CommonUiUtils.hideLoadingAnimation(footerView);
			listView.p();
			// A page of 15 keeps the footer, while a page of 9 marks the end and removes it.
			// pageIndex still advances in both cases.
			if (response.getNumberIndexes().size() < pageSize) {
				this.loadFinished = true;
				((ListView) listView.j()).removeFooterView(footerView);
			}
			pageIndex++;
			adapter.notifyDataSetChanged();
		}

	}

}
