// Stand-in for the Sina Weibo SDK WeiboMessage under its obfuscated name com.sina.weibo.sdk.api.h
// (not served): a = mediaObject.
package com.sina.weibo.sdk.api;

public class h {
	public TextObject a;
}
