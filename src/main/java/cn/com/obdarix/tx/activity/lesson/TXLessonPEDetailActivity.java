/*
 * Shows one PEInfo passed under the "PEInfo" extra: its title, start time, end time and
 * percentage.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.os.Bundle;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.message.PEInfo;

public class TXLessonPEDetailActivity extends OBLServiceMainActivity {

	private TextView titleView;
	private TextView startTimeView;
	private TextView endTimeView;
	private TextView percentView;
	PEInfo peInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		setTitleBarContentView(R.layout.tx_ui_lesson_pe_detail_info_layout);
		setActionBarTitle("形考详情");
		Bundle mBundle = this.getIntent().getExtras();
		// Every field below is read from this object directly, so the extra must be present.
		peInfo = (PEInfo)mBundle.getSerializable("PEInfo");
		titleView = (TextView) findViewById(R.id.tx_pe_lesson_title);
		startTimeView = (TextView) findViewById(R.id.tx_lesson_pe_start_time);
		endTimeView = (TextView) findViewById(R.id.tx_lesson_pe_end_time);
		percentView = (TextView) findViewById(R.id.tx_lesson_pe_percent);
		titleView.setText(peInfo.jPETitle);
		startTimeView.setText(peInfo.jStartTime);
		endTimeView.setText(peInfo.jEndTime);
		// The value is shown with a percent sign appended, so 30 displays as "30%".
		percentView.setText(peInfo.jSinglePercent + "%");
	}
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
	}
}
