/*
 * Shows the list of activities. initLoadData shows a loading progress, resets pageNo to 0 and asks
 * WheelViewHelper.load for page 0 through a WonderfulActivityCallback holding this activity. The
 * adapter draws items with the wonderful_activity_adapter row and AppConfig.imageOptions, and a
 * tap passes the item at that position to CommonUiUtils.openWonderfulActivity.
 */
package cn.com.obdarix.tx.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import java.util.ArrayList;

/**
 * 精彩活动 (Me tab): the list of current activities; a tap opens the activity's page, lesson or
 * goods (CommonUiUtils.openWonderfulActivity). WonderfulActivityCallback fills the list.
 */
public class WonderfulActivity extends OBLServiceMainActivity implements AdapterView.OnItemClickListener {

	/**
	 * Paging state; of these fields, only pageNo is touched in this class's methods, where
	 * initLoadData resets it.
	 */
	int totalCount;

	int lastPage;

	int pageNo;

	ArrayList<WonderfulActivInfo> items = new ArrayList<WonderfulActivInfo>();

	AnnotatedListAdapter<WonderfulActivInfo> adapter;

	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.wonderful_activity);
		setActionBarTitle("精彩活动");
		listView = (ListView) findViewById(R.id.wonderful_list);
		adapter = new AnnotatedListAdapter<WonderfulActivInfo>(this, R.layout.wonderful_activity_adapter,
				items, AppConfig.imageOptions);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void initLoadData() {
		super.initLoadData();
		showLoadingProgress(this, R.string.loading);
		pageNo = 0;
		WheelViewHelper.load(new WonderfulActivityCallback(this), 0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes items directly; no header view is added to this list, so positions
		// and items stay aligned.
		CommonUiUtils.openWonderfulActivity(this, items.get(position));
	}
}
