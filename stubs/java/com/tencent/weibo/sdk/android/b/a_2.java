// Stand-in for the Tencent Weibo SDK AccountModel under its obfuscated name com.tencent.weibo.sdk.android.b.a
// (not served).
package com.tencent.weibo.sdk.android.b;

public class a_2 {
	public a_2(String accessToken) {
	}
}
