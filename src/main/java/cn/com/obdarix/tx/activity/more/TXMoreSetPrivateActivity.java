/*
 * Shows a single image switch for push messages, stored as the int preference "privateset", where
 * 1 means on and any other value means off. Each toggle is decided by the stored value, not by the
 * current icon. Every toggle updates the preference, the icon and the JPush service together. Page
 * views are reported to both analytics trackers between onResume and onPause.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.utils.AppPreferences;
import cn.jpush.android.api.JPushInterface;

import com.analytics.PageTracker;
import com.umeng.analytics.MobclickAgent;

/**
 * 推送消息的设置界面
 */
public class TXMoreSetPrivateActivity extends OBLServiceMainActivity implements
		View.OnClickListener {

	ImageView privateSwitch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		setTitleBarContentView(R.layout.tx_more_set_private_activity);
		setActionBarTitle(R.string.more_set_msg);
		// The image's background doubles as the switch state shown to the user, and onCreate sets
		// it from the preference so it matches before any tap.
		privateSwitch = (ImageView) findViewById(R.id.more_nr_pic);
		privateSwitch.setOnClickListener(this);

		int isOpenPrivate = AppPreferences.getInstance(this).getInt("privateset");
		if (isOpenPrivate == 1) {
			privateSwitch.setBackgroundResource(R.drawable.tx_more_push_open_ico);
		} else {
			privateSwitch.setBackgroundResource(R.drawable.tx_more_push_close_ico);
		}
		PageTracker.trackEvent(getApplicationContext(), "100550","TXMoreSetPrivateActivity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
        PageTracker.onPause(getApplicationContext());
  	    PageTracker.onPageEnd(getApplicationContext(), "TXMoreSetPrivateActivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
        PageTracker.onResume(getApplicationContext());
  	    PageTracker.onPageStart(getApplicationContext(), "TXMoreSetPrivateActivity");
	}

	@Override
	public void onClick(View id) {
		switch (id.getId()) {
		case R.id.more_nr_pic:
			// Reads the stored flag again on each tap. A 1 becomes 0 with the closed icon and
			// stopPush, and anything else becomes 1 with the open icon and resumePush.
			if (AppPreferences.getInstance(this).getInt("privateset") == 1) {
				AppPreferences.getInstance(this).setInt("privateset", 0);
				privateSwitch.setBackgroundResource(R.drawable.tx_more_push_close_ico);
				JPushInterface.stopPush(getApplicationContext());
			} else {
				privateSwitch.setBackgroundResource(R.drawable.tx_more_push_open_ico);
				AppPreferences.getInstance(this).setInt("privateset", 1);
				JPushInterface.resumePush(getApplicationContext());
			}
			break;

		default:
			break;
		}
	}

}
