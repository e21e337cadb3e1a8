/*
 * Applies the sign-in list response to MySignActivity. The calendar entries replace signList, the
 * count goes into signCountText, and the sign button is enabled only when the response allows
 * signing today. Errors and failures are only logged and leave the screen as it was.
 */
package cn.com.obdarix.tx.activity.more;

import android.util.Log;

import com.android.volley.VolleyError;

import cn.com.obdarix.tx.bean.CommonResponse;
import cn.com.obdarix.tx.bean.SignUpList;
import cn.com.obdarix.tx.http.RequestCallback;

/**
 * 获取签到列表响应回调
 */
final class MySignListCallback implements RequestCallback {
	final MySignActivity activity;
	MySignListCallback(MySignActivity a) {
		this.activity = a;
	}
	@Override
	public final void onSuccess(CommonResponse resp) {
		Log.i("info", "result" + resp.getData());
		SignUpList signUplist = (SignUpList) resp.parse(SignUpList.class);
		// Clearing first keeps a reload from adding the same entries twice.
		activity.signList.clear();
		activity.signList.addAll(signUplist.getCaledar());
		activity.signAdapter.notifyDataSetChanged();
		activity.signCountText.setText(signUplist.getSignupCount() + "");
		// Only 1 enables signing. Any other value disables the button and labels it "今天已签到"
		// (already signed in today).
		if (signUplist.getCanSignup() == 1) {
			activity.signButton.setSelected(true);
			activity.signButton.setClickable(true);
		} else {
			activity.signButton.setSelected(false);
			activity.signButton.setClickable(false);
			activity.signButton.setText("今天已签到");
		}
	}
	@Override
	public final void onError(VolleyError error) {
		Log.i("debbug", "VolleyError=" + error.getMessage());
	}
	@Override
	public final void onFailure(CommonResponse resp) {
		Log.i("debbug", "response=" + resp.toString());
	}
}
