/*
 * First-launch guide screen whose single start button opens the login entry screen.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.com.obdarix.tx.R;

/**
 * 首次启动的引导页，点击"开始"进入登录入口。
 */
public class OBLGuidelineActivity extends OBLServiceMainActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.activity_guideline);
		findViewById(R.id.guide_start).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, OBLGuiMainAcitivity.class));
		// The guide is finished, so going back from the entry screen does not return to it.
		finish();
	}
}
