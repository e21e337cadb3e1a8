/*
 * Builds the more tab's view in code: a vertical LinearLayout with a profile TextView above a
 * sign-in TextView, filled by setPersonInfo and showSignResult.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.activity.main.OBLMainActivity;
import cn.com.obdarix.tx.bean.message.PersonInfo;

/**
 * The "more" tab of OBLMainActivity: the user's profile and the result of today's sign-in.
 */
public class MorePage {
	private final LinearLayout rootView;
	private final TextView infoView, signView;

	public MorePage(OBLMainActivity activity) {
		rootView = new LinearLayout(activity);
		rootView.setOrientation(LinearLayout.VERTICAL);
		infoView = new TextView(activity);
		signView = new TextView(activity);
		rootView.addView(infoView);
		rootView.addView(signView);
	}

	public final View getView() {
		return rootView;
	}

	public final void setPersonInfo(PersonInfo info) {
		// A null info leaves the previous profile text in place.
		if (info != null)
			infoView.setText(info.jUserName + "\n" + info.jMajorName + "\n" + info.jClassName + "\n知币 " + info.jTotalCoin
					+ "  连续签到 " + info.jSignDay + " 天");
	}

	public final void showSignResult(int coinCount, int signDay) {
		// For example, showSignResult(5, 3) shows a success line with 5 coins and 3 days in a row.
		signView.setText("签到成功，获得 " + coinCount + " 知币，已连续签到 " + signDay + " 天");
	}
}
