/*
 * Sends two class-related requests for the logged-in user through RequestSender: a class sign-up,
 * and an invitation addressed to a phone number. Each method puts the current user's jPlatformId
 * under userId. It then hands the sender a result callback built from a pooled Message and the
 * caller's Handler.
 */
package cn.com.obdarix.tx.utils;

import android.os.Handler;
import android.os.Message;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.http.RequestSender;

import java.util.HashMap;

public final class ClassRequests {
	public static void signUpClass(Handler handler) {
		Message msg = Message.obtain();
		RequestSender sender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		sender.send("classmate/clazz/clazzSignUp.json", params, null, 1, new ResultMessenger(msg, handler));
	}
	
	public static void inviteByCode(Handler handler, String phoneNumber) {
		Message msg = Message.obtain();
		RequestSender sender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		params.put("toUser", phoneNumber);
		// Unlike signUpClass, the result callback here is a ResultMessengerWithData.
		sender.send("classmate/speak/inviterCode.json", params, null, 1, new ResultMessengerWithData(msg, handler));
	}
}
