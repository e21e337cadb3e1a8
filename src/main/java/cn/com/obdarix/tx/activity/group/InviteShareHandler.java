/*
 * Handler that turns a message with what 1997 and a JSON body into a share screen. It reads
 * inviterCode, shows it in a toast and starts ShareDialog with the code, an invitation text naming
 * the student, the class and the logged-in user, and a share code. It reaches the activity through
 * the StudentClickListener's activity field, so that field must hold a live activity when the
 * message arrives.
 */
package cn.com.obdarix.tx.activity.group;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.bean.group.Student;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import org.json.JSONException;
import org.json.JSONObject;

final class InviteShareHandler extends Handler {
	final StudentClickListener activity;
	final Student student;
	
	InviteShareHandler(final StudentClickListener activity, final Student student) {
		
		this.activity = activity;
		this.student = student;
		
	}

	@Override
	public final void handleMessage(final Message msg) {

		super.handleMessage(msg);

		switch (msg.what) {
		case 1997:
			JSONObject obj = null;
            try {
            	obj = new JSONObject(msg.obj.toString());
			} catch (JSONException e) {
			    e.printStackTrace();
			    // A body that does not parse ends handling here, so no toast or share screen
			    // appears.
			    break;
			}
			String code = obj.optString("inviterCode");

			final Intent intent = new Intent(activity.activity, ShareDialog.class);
			activity.activity.showToast("邀请码:" + code);
			intent.putExtra("shareContext", "邀请码:" + code + ",为了咱班儿！");
			// The invitation names the student held by this handler, the class from homeBean and
			// the current user's name from LoginSessionStore.
			intent.putExtra("shareContent", student.getsName() + ",您" + activity.activity.homeBean.getcName() + "的同学" + LoginSessionStore.getPersonInfo().jUserName + ",邀请你加入班级圈");
			intent.putExtra("shareCode", 79971);

			activity.activity.startActivity(intent);
			break;
		default:
			break;
		}
	}
}
