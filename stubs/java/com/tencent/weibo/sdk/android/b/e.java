// Stand-in for the Tencent Weibo SDK ModelResult under its obfuscated name com.tencent.weibo.sdk.android.b.e
// (not served): a() = error, c() = success, d() = message. Only the "not sent" result exists.
package com.tencent.weibo.sdk.android.b;

public class e {
	public boolean a() {
		return true;
	}

	public boolean c() {
		return false;
	}

	public String d() {
		return "Tencent Weibo is not available";
	}
}
