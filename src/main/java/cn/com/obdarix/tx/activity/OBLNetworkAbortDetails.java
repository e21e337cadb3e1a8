/*
 * Static help screen, opened from the network dialog, that explains how to check the network
 * settings.
 */
package cn.com.obdarix.tx.activity;

import android.os.Bundle;

import cn.com.obdarix.tx.R;

/**
 * 断网详情：说明如何检查网络设置。
 */
public class OBLNetworkAbortDetails extends OBLBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.activity_network_abort_details);
	}
}
