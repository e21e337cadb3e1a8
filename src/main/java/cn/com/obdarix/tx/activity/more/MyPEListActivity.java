/*
 * Lists the current user's formative assessment records. onCreate binds peAdapter to peList, shows
 * a loading progress and posts the homeWorkList request, whose MyPEListListener is given this
 * activity.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLBaseActivity;
import cn.com.obdarix.tx.bean.exam.MyPEInfo;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.views.adapter_tx.PeListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的形考记录
 *
 */
public class MyPEListActivity extends OBLBaseActivity {

	ArrayList<MyPEInfo> peList = new ArrayList<MyPEInfo>();
	ListView listView;
	PeListAdapter peAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.activity_my_pe);
		setActionBarTitle("我的形考");
		
		listView = (ListView)findViewById(R.id.pe_list_view);
		peAdapter = new PeListAdapter(this,peList);
		listView.setAdapter(peAdapter);
		// itemClickListener is declared below, but as a field initializer it is already assigned
		// before onCreate runs.
		listView.setOnItemClickListener(itemClickListener);
	
		showLoadingProgress(this, R.string.please_wait_loading);
		RequestSender sender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		// Reads the static OBMainApp.currentUser directly, so a user must be set before this
		// screen opens.
		params.put("userId",OBMainApp.currentUser.jPlatformId);
		sender.send("classmate/user/homeWorkList.json", params, null, 1, new MyPEListListener(this));
	
	}
	
	AdapterView.OnItemClickListener itemClickListener = new MyPEItemClickListener(this);
}
