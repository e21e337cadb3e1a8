// Stand-in for the Sina Weibo SDK IWeiboShareAPI under its obfuscated name com.sina.weibo.sdk.api.a.i
// (not served): d() = registerApp, a(intent, handler) = handleWeiboResponse, a() = isWeiboAppInstalled,
// a(listener) = registerWeiboDownloadListener, a(show) = checkEnvironment, b() = isWeiboAppSupportAPI,
// c() = getWeiboAppSupportAPI, a(request) = sendRequest.
package com.sina.weibo.sdk.api.a;

import android.content.Intent;

public interface i {
	boolean d();

	boolean a(Intent intent, h handler);

	boolean a();

	void a(f listener);

	boolean a(boolean showDownloadDialog);

	boolean b();

	int c();

	boolean a(l request);

	boolean a(j request);
}
