/*
 * Handles taps on a speak's like button. Guests get the login-required dialog, and a speak already
 * liked gets a toast. Otherwise the speak is marked liked locally, its count and icon are updated,
 * and the like is sent through BindDataService.
 */
package cn.com.obdarix.tx.utils;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.group.BroadSpeak;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.R;

final class LikeClickListener implements android.view.View.OnClickListener {

	public void onClick(View view) {
		CommonUiUtils.getInstance();
		if (!CommonUiUtils.isLoggedIn()) {
			CommonUiUtils.getInstance().showLoginRequiredDialog(activity);
		} else {
			// The view must be the TextView whose tag is the Integer position of its speak in the
			// binder's list.
			Integer tag = (Integer) view.getTag();
			BroadSpeak broadSpeak = binder.speaks.get(tag);
			if (broadSpeak.isLike == 1) {
				Toast.makeText(activity, "已赞", Toast.LENGTH_SHORT).show();
			} else {
				// Local state and the view change before the request is sent, so the new count
				// shows at once; for example, a count of 4 becomes 5.
				broadSpeak.isLike = 1;
				broadSpeak.supportCount++;
				((TextView) view).setCompoundDrawablesWithIntrinsicBounds(
						R.drawable.tx_img_agree_on, 0, 0, 0);
				((TextView) view).setText("" + broadSpeak.supportCount);
				bindDataService.addSupportSpeak(activity.getClass(),
						broadSpeak.id);
			}
		}
	}

	final SpeakListBinder binder;
	final OBLServiceMainActivity activity;
	final BindDataService bindDataService;

	LikeClickListener(SpeakListBinder speaklistbinder,
			OBLServiceMainActivity oblservicemainactivity,
			BindDataService bindDataService) {
		binder = speaklistbinder;
		activity = oblservicemainactivity;
		this.bindDataService = bindDataService;
	}
}
