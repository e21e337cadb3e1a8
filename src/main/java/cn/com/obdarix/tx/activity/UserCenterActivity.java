/*
 * Shows the profile screen that follows registration; its skip and finish buttons get listeners
 * holding this activity, and exitCenter opens TXMainActivity.
 */
package cn.com.obdarix.tx.activity;

import android.content.Intent;
import android.os.Bundle;

import cn.com.obdarix.tx.R;

/**
 * 注册后的资料页："跳过"和"完成"都进入主页。
 */
public class UserCenterActivity extends OBLServiceMainActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.activity_user_center);
		findViewById(R.id.center_jump).setOnClickListener(new InformationJumpClickListener(this));
		findViewById(R.id.center_finish).setOnClickListener(new InformationFinishClickListener(this));
	}

	final void exitCenter() {
		startActivity(new Intent(this, TXMainActivity.class));
		// Finishing removes this screen from the back stack, so back from the main page does not
		// return here.
		finish();
	}
}
