// Stand-in for JPush JPushInterface (SDK not served): no push service, nothing registered or sent;
// the registration id is empty, as JPush reports before it has registered.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static String getRegistrationID(Context context) {
		return "";
	}

	public static void stopPush(Context context) {
	}

	public static void resumePush(Context context) {
	}

	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
	}
}
