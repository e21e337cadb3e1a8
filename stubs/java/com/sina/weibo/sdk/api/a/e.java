// Stand-in for the Sina Weibo SDK BaseResponse under its obfuscated name com.sina.weibo.sdk.api.a.e
// (not served): b = errCode, c = errMsg.
package com.sina.weibo.sdk.api.a;

public class e {
	public int b;
	public String c;
}
