// Stand-in for the Sina Weibo SDK WeiboMultiMessage under its obfuscated name com.sina.weibo.sdk.api.i
// (not served): a = textObject.
package com.sina.weibo.sdk.api;

public class i {
	public TextObject a;
}
