/*
 * Shows the current user's class medals in a grid. initLoadData asks the bound service for medal
 * data parsed by MedalIndexParser. receiveResponse fills the grid with a MedalAdapter, or shows a
 * toast when the list is empty, and only then attaches the click listener. Tapping a medal passes
 * that MedalIndexBean to CustomActivity as the serializable "data" extra. medals stays null until
 * the first response arrives.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.MedalIndexBean;
import cn.com.obdarix.tx.parser.MedalIndexParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.ArrayList;
import java.util.HashMap;

public class ClassMedalActivity extends OBLServiceMainActivity implements
		AdapterView.OnItemClickListener {

	GridView medalGrid;
	/**
	 * Same list the adapter is built from, so a grid position indexes straight into it.
	 */
	ArrayList<MedalIndexBean> medals;

	@Override
	public void initLoadData() {
		BindDataService mService = this.mService;
		HashMap<String, String> params = new HashMap<String, String>();
		mService.getApplicationContext();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		mService.sendRequest(ClassMedalActivity.class, RequestType.Class_Medal,
				MedalIndexParser.class, R.string.tx_sdk_url_get_class_metal, params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		setActionBarTitle("班级勋章馆");
		setTitleBarContentView(R.layout.class_medal);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		intent.setClass(this, CustomActivity.class);// 设置下一个页面调整方法
		Bundle bundle = new Bundle();// 创建Bundle对象
		// The bean must be Serializable to travel in the bundle; CustomActivity reads it back
		// under the same "data" key.
		bundle.putSerializable("data", medals.get(position));
		intent.putExtras(bundle);// 将bundle添加到intent
		this.startActivity(intent);// 开始跳转动作
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType,
			String requestUrl, BusinessResponse model) {

		if (requestType == RequestType.Class_Medal) {

			cancelLoadingProgress();

			MedalIndexParser mResponse = (MedalIndexParser) model;
			medals = mResponse.getMedalIndexes();
			// The grid is looked up here rather than in onCreate. That is the first point at which
			// this class uses it.
			medalGrid = (GridView) findViewById(R.id.gridview);

			if (medals.size() > 0) {
				MedalAdapter adapter = new MedalAdapter(this, medals);
				medalGrid.setAdapter(adapter);
			} else {
				Toast.makeText(this.getApplication(), "暂时没有数据返回", Toast.LENGTH_SHORT)
						.show();
			}

			// The listener is attached only after medals is assigned, so onItemClick never reads a
			// null list.
			medalGrid.setOnItemClickListener(this);
		}

	}

}
