// Stand-in for Tencent QQ open SDK UserInfo under its obfuscated name com.tencent.connect.a (SDK not served):
// a(listener) = getUserInfo; QQ is not installed, so the request is reported cancelled.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.r;
import com.tencent.tauth.b;

public class a_2 {
	public a_2(Context context, r token) {
	}

	public void a(b listener) {
		listener.a();
	}
}
