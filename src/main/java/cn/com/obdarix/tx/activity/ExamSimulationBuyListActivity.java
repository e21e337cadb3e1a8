/*
 * Fetches the first page of up to 15 exam simulations for the module id passed in the intent and
 * shows them in a list. onCreate reads the id, initLoadData shows a progress indicator and sends
 * the request through mService with ExamSimulationParser, and receiveResponse hides the indicator
 * and binds the parsed items to a new adapter. Item clicks go to a listener that is created in the
 * constructor.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.ExamSimulationInfo;
import cn.com.obdarix.tx.parser.ExamSimulationParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.DebouncedItemClickListener;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.HashMap;
import java.util.List;

public class ExamSimulationBuyListActivity extends OBLServiceMainActivity {
	ExamSimulationAdapter adapter;
	List<ExamSimulationInfo> items;
	ListView listView;
	DebouncedItemClickListener itemClickListener;
	String moduleId;
		// 构造函数 
		public ExamSimulationBuyListActivity(){
			// Built in the constructor with a reference to this activity, so it exists before
			// onCreate and is reused for every response.
			itemClickListener = new ExamSimulationItemClickListener(ExamSimulationBuyListActivity.this);
		}
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setClassName(this);
			setTitleBarContentView(R.layout.activity_exam_simulation_buy_list_layout);
			setActionBarTitle("商品列表");
			// initLoadData sends this value as "moduleid". It is null when the "params1" extra is
			// missing.
			moduleId=getIntent().getStringExtra("params1");
		}
		// 初始化加载数据
		@Override
		public void initLoadData() {
			super.initLoadData();
			showLoadingProgress(this, R.string.loading);
			HashMap<String, String> data = new HashMap<String, String>();
			// Resolved through the application, so it reflects the session or the stored login at
			// request time.
			data.put("userId",
					OBMainApp.getInstance().getCurrentUser().jPlatformId);
			data.put("moduleid", moduleId);
			// Fixed at page 1 with 15 per page, so only the first 15 items are ever requested.
			data.put("pagenumber", "1");
			data.put("pagesize", "15");
			mService.sendRequest(ExamSimulationBuyListActivity.class,
					RequestType.Get_exam_simulation_list, ExamSimulationParser.class,
					R.string.tx_sdk_url_get_exam_simulation_list,data);
		}
		/**
		 * 处理请求返回的数据
		 */
		@Override
		public void receiveResponse(Intent intent, RequestType requestType,
				String data, BusinessResponse response) {
			super.receiveResponse(intent, requestType, data, response);
			cancelLoadingProgress();
			// The cast relies on the parser class passed with the request in initLoadData.
			items = ((ExamSimulationParser) response).getExamSimulations();
			setReLoading(false);
			// The view and adapter are rebuilt on every response, so the newest result replaces
			// any list shown before.
			listView = (ListView) findViewById(R.id.activity_exam_simulation_list_lv);
			listView.setOnItemClickListener(itemClickListener);
			adapter = new ExamSimulationAdapter(this);
			adapter.exams = items;
			listView.setAdapter(adapter);
		}
}
