/*
 * Builds 30 sample purchase entries on creation and looks up the list view, with an item-click
 * handler that does nothing. The entries share the same address, money, time and title and differ
 * only in type.
 */
package cn.com.obdarix.tx.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.ExamSimulationBuyInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买结果页，考试列表
 */
public class ExamSimulationAfterListActivity extends Activity implements
		AdapterView.OnItemClickListener {

	List<ExamSimulationBuyInfo> items;
	ListView listView;
	VIPHightFrequencyAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vip_hight_frequency_list);

		/**
		 * 初始化数组数据
		 */
		items = new ArrayList<ExamSimulationBuyInfo>();
		// Each pass creates a fresh ExamSimulationBuyInfo, so the list holds 30 separate objects.
		for (int i = 0; i < 30; i++) {
			ExamSimulationBuyInfo e = new ExamSimulationBuyInfo();
			e.setExamSimulationBuyAddress("北京");
			e.setExamSimulationBuyimgUrl("");
			e.setExamSimulationBuyMoney("500");
			e.setExamSimulationBuyTime("2015-07-28");
			e.setExamSimulationBuyTitle("集中营集结号");
			// Every sixth entry gets type 1: indices 0, 6, 12, 18 and 24, which makes 5 of 30. The
			// other 25 get type 2.
			if (i % 6 == 0) {
				e.setType(1);
			} else {
				e.setType(2);
			}
			items.add(e);
		}

		/**
		 * 显示数据
		 */
		listView = (ListView) findViewById(R.id.vip_hight_frequency_lv);
		listView.setAdapter(adapter);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

}
