// Stand-in for the Sina Weibo SDK AuthInfo under its obfuscated name com.sina.weibo.sdk.auth.b (not served).
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class b {
	public b(Context context, String appKey, String redirectUrl, String scope) {
	}
}
