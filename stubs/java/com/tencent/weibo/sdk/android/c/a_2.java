// Stand-in for the Tencent Weibo SDK HttpCallback under its obfuscated name com.tencent.weibo.sdk.android.c.a
// (not served): a(result) = onResult.
package com.tencent.weibo.sdk.android.c;

public interface a_2 {
	void a(Object result);
}
