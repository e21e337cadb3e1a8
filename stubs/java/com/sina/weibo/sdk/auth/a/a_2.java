// Stand-in for the Sina Weibo SDK SsoHandler under its obfuscated name com.sina.weibo.sdk.auth.a.a (not served):
// a(listener) = authorize, a(requestCode, resultCode, data) = authorizeCallBack.
// Weibo is not installed and no web sign-in is offered, so authorize reports onCancel.
package com.sina.weibo.sdk.auth.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.b;
import com.sina.weibo.sdk.auth.d;

public class a_2 {
	public a_2(Activity activity, b authInfo) {
	}

	public void a(d listener) {
		listener.a();
	}

	public void a(int requestCode, int resultCode, Intent data) {
	}
}
