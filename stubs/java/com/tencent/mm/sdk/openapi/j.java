// Stand-in for the old WeChat SDK SendMessageToWX.Req under its obfuscated name com.tencent.mm.sdk.openapi.j
// (not served): a = transaction, b = message, c_3 = scene (0 = session, 1 = timeline).
package com.tencent.mm.sdk.openapi;

public class j {
	public String a;
	public WXMediaMessage b;
	public int c_3;
}
