// Stand-in for the Tencent Weibo SDK WeiboToken under its obfuscated name
// com.tencent.weibo.sdk.android.component.sso.c (not served): a = accessToken, b = expiresIn, d = openID.
package com.tencent.weibo.sdk.android.component.sso;

public class c {
	public String a;
	public long b;
	public String d;
}
