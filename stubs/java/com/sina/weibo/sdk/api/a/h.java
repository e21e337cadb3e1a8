// Stand-in for the Sina Weibo SDK IWeiboHandler.Response under its obfuscated name com.sina.weibo.sdk.api.a.h
// (not served): a(response) = onResponse.
package com.sina.weibo.sdk.api.a;

public interface h {
	void a(e response);
}
