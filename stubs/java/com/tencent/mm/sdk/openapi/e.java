// Stand-in for the old WeChat SDK IWXAPI under its obfuscated name com.tencent.mm.sdk.openapi.e (not served):
// a(appId) = registerApp, a(intent, handler) = handleIntent, a() = isWXAppInstalled,
// b() = getWXAppSupportAPI, a(req) = sendReq.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface e {
	boolean a(String appId);

	boolean a(Intent intent, f handler);

	boolean a();

	int b();

	boolean a(j req);
}
