// Stand-in for the Tencent Weibo SDK AuthHelper under its obfuscated name
// com.tencent.weibo.sdk.android.component.sso.a (not served): a(ctx, appId, secret, listener) = register,
// a(ctx, url) = auth, a(ctx) = unregister. Tencent Weibo is not installed: auth reports onWeiBoNotInstalled.
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

public class a_2 {
	private static b listener;

	public static void a(Context context, long appId, String appSecret, b authListener) {
		listener = authListener;
	}

	public static void a(Context context, String url) {
		if (listener != null) {
			listener.a();
		}
	}

	public static void a(Context context) {
		listener = null;
	}
}
