// Stand-in for the old WeChat SDK BaseResp under its obfuscated name com.tencent.mm.sdk.openapi.b (not served):
// a = errCode.
package com.tencent.mm.sdk.openapi;

public class b {
	public int a;
}
