// Stand-in for the Tencent Weibo SDK Util under its obfuscated name com.tencent.weibo.sdk.android.a.b.j
// (not served): a(ctx, key) = getSharePersistent, a(ctx, key, value) = saveSharePersistent (local preferences),
// a() = getConfig (no app registered: APP_KEY 0, empty secret).
package com.tencent.weibo.sdk.android.a.b;

import android.content.Context;

import java.util.Properties;

public class j {
	public static String a(Context context, String key) {
		return context.getSharedPreferences("ANDROID_SDK", 0).getString(key, "");
	}

	public static void a(Context context, String key, String value) {
		context.getSharedPreferences("ANDROID_SDK", 0).edit().putString(key, value).commit();
	}

	public static Properties a() {
		Properties config = new Properties();
		config.setProperty("APP_KEY", "0");
		config.setProperty("APP_KEY_SEC", "");
		return config;
	}
}
