// Stand-in for the Sina Weibo SDK IWeiboDownloadListener under its obfuscated name com.sina.weibo.sdk.api.a.f
// (not served): a() = onCancel.
package com.sina.weibo.sdk.api.a;

public interface f {
	void a();
}
