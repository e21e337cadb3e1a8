// Stand-in for Tencent QQ open SDK Tencent under its obfuscated name com.tencent.tauth.c (SDK not served):
// a(appId, ctx) = createInstance, a() = getQQToken, a(..) = shareToQQ, b(..) = shareToQzone.
// QQ is not installed: every share is reported to the listener's onError.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.r;

public class c {
	public static c a(String appId, Context context) {
		return new c();
	}

	public r a() {
		return new r();
	}

	public void a(Activity activity, Bundle params, b listener) {
		listener.a(new d(-1, "QQ is not installed", "QQ is not installed"));
	}

	public void b(Activity activity, Bundle params, b listener) {
		listener.a(new d(-1, "QQ is not installed", "QQ is not installed"));
	}
}
