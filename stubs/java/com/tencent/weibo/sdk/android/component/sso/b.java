// Stand-in for the Tencent Weibo SDK OnAuthListener under its obfuscated name
// com.tencent.weibo.sdk.android.component.sso.b (not served), with the app's arities:
// b() = onWeiboVersionMisMatch, a(code) = onAuthFail, a() = onWeiBoNotInstalled, a(token) = onAuthPassed.
package com.tencent.weibo.sdk.android.component.sso;

public interface b {
	void b();

	void a(int code);

	void a();

	void a(c token);
}
