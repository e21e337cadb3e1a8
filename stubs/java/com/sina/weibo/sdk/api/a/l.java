// Stand-in for the Sina Weibo SDK SendMultiMessageToWeiboRequest under its obfuscated name
// com.sina.weibo.sdk.api.a.l (not served): a = transaction, b = multiMessage.
package com.sina.weibo.sdk.api.a;

public class l {
	public String a;
	public com.sina.weibo.sdk.api.i b;
}
