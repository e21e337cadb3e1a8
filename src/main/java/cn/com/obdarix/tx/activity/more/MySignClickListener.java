/*
 * Handles two clickable views on the sign-in screen by id. The sign button records a stat event
 * and calls MySignActivity.signToday. The tip text opens TXMoreTaskWebActivity titled "签到规则"
 * (sign-in rules), with the rules page passed as "params1". Other ids do nothing.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.CommonUiUtils;

final class MySignClickListener implements View.OnClickListener {
	final MySignActivity activity;
	MySignClickListener(MySignActivity a) {
		this.activity = a;
	}
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.sign_button:
			CommonUiUtils.recordStatEvent(activity, "id_mycenter", "checkin");
			MySignActivity.signToday(activity);
			break;
		case R.id.sign_tip_text:// 签到说明
			Intent intent = new Intent(activity, TXMoreTaskWebActivity.class);
			intent.putExtra("intentstring", "签到规则");
			intent.putExtra("params1", "http://app.example/scoreCollect/todayMark.html");
			activity.startActivity(intent);
			break;
		}
	}
}
