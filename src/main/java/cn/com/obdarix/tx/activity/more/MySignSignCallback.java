/*
 * Handles the reply to the sign-in request. On success it shows the sign dialog with today's value
 * and the login count, relabels the button and reloads the sign list. On error or failure it makes
 * the button selected and clickable again, so the user can retry.
 */
package cn.com.obdarix.tx.activity.more;

import android.util.Log;

import com.android.volley.VolleyError;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.netbean.RequestSignData;
import cn.com.obdarix.tx.http.RequestCallback;

/**
 * 签到话动响应回调
 */
final class MySignSignCallback implements RequestCallback {
	final MySignActivity activity;
	MySignSignCallback(MySignActivity a) {
		this.activity = a;
	}
	@Override
	public final void onSuccess(CommonResponse commonResp) {
		RequestSignData data = (RequestSignData) commonResp.parse(RequestSignData.class);
		activity.showSignDialog(data.getTodayValue(), data.getLoginCount());
		activity.signButton.setText("今天已签到");
		// Reloading updates the calendar and count shown after the sign-in.
		activity.loadSignList();
	}
	@Override
	public final void onError(VolleyError error) {
		Log.i("debbug", "VolleyError=" + error.getMessage());
		activity.signButton.setSelected(true);
		activity.signButton.setClickable(true);
	}
	@Override
	public final void onFailure(CommonResponse resp) {
		Log.i("debbug", "response=" + resp.toString());
		activity.signButton.setSelected(true);
		activity.signButton.setClickable(true);
	}
}
