package cn.com.obdarix.tx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.util.Log;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.OBLWelcomeActivity;
import cn.com.obdarix.tx.activity.message.TXNoticeDirActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.jpush.android.api.JPushInterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the JPush broadcasts. A message or notification plays the notification sound, which
 * PlayerStopper cuts off after three seconds. Opening a notification opens the notices of the
 * directory named in its extras ("mainTypeId", "title"), or the start screen when no user or a
 * guest is logged in or the extras name no directory.
 */
public class JPushReceiver extends BroadcastReceiver {
	MediaPlayer player;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
			// The id is reported to the server by RegistrationReportTask once the main screen runs.
			Log.i("onion", "registrationId=" + intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)
				|| JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
			player = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
			if (player != null) {
				player.start();
				new PlayerStopper(this).start();
			}
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
			Intent open = new Intent(context, OBLWelcomeActivity.class);
			String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
			if (extras != null && OBMainApp.getInstance().getCurrentUser() != null && CommonUiUtils.isLoggedIn()) {
				try {
					JSONObject extra = new JSONObject(extras);
					if (extra.has("mainTypeId")) {
						open.setClass(context, TXNoticeDirActivity.class);
						open.putExtra("DirType", extra.getString("mainTypeId"));
						open.putExtra("Title", extra.optString("title"));
					}
				} catch (JSONException e) {
					// Extras that are no JSON open the start screen.
				}
			}
			open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(open);
		}
	}
}
