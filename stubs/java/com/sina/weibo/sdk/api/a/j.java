// Stand-in for the Sina Weibo SDK SendMessageToWeiboRequest under its obfuscated name
// com.sina.weibo.sdk.api.a.j (not served): a = transaction, b = message.
package com.sina.weibo.sdk.api.a;

public class j {
	public String a;
	public com.sina.weibo.sdk.api.h b;
}
