/*
 * Screen that shows activity_copper_pay_layout inside the base title bar with an empty action bar
 * title and adds no behaviour of its own.
 */
package cn.com.obdarix.tx.activity;

import android.os.Bundle;

import cn.com.obdarix.tx.R;

/**
 * 银币支付界面
 */
public class CopperPayActivity extends OBLServiceMainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.activity_copper_pay_layout);
		setActionBarTitle("");
	}
}
