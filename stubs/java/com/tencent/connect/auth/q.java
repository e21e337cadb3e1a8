// Stand-in for Tencent QQ open SDK QQAuth under its obfuscated name com.tencent.connect.auth.q (SDK not served):
// a(appId, ctx) = createInstance, a() = getQQToken.
package com.tencent.connect.auth;

import android.content.Context;

public class q {
	public static q a(String appId, Context context) {
		return new q();
	}

	public r a() {
		return new r();
	}
}
