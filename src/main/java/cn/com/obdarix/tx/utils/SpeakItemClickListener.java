/*
 * Opens the detail screen for a tapped speak, or shows the login-required dialog to guests.
 */
package cn.com.obdarix.tx.utils;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.group.TXSpeakDetailActivity;
import cn.com.obdarix.tx.bean.group.BroadSpeak;

final class SpeakItemClickListener implements android.view.View.OnClickListener {

	public void onClick(View view) {
		CommonUiUtils.getInstance();
		if (!CommonUiUtils.isLoggedIn()) {
			CommonUiUtils.getInstance().showLoginRequiredDialog(activity);
		} else {
			// The view's tag is the Integer position of the speak in the binder's list, read at
			// tap time.
			Integer tag = (Integer) view.getTag();
			BroadSpeak broadSpeak = binder.speaks.get(tag);
			Intent speakDetailIntent = new Intent(activity,
					TXSpeakDetailActivity.class);
			// The detail screen gets the whole BroadSpeak under params1 and its id under speakId.
			speakDetailIntent.putExtra("params1", broadSpeak);
			speakDetailIntent.putExtra("speakId", broadSpeak.id);
			activity.startActivity(speakDetailIntent);
		}
	}

	final SpeakListBinder binder;
	final OBLServiceMainActivity activity;

	SpeakItemClickListener(SpeakListBinder speaklistbinder,
			OBLServiceMainActivity oblservicemainactivity) {
		binder = speaklistbinder;
		activity = oblservicemainactivity;
	}
}
