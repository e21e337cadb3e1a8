// Stand-in for the old WeChat SDK IWXAPIEventHandler under its obfuscated name com.tencent.mm.sdk.openapi.f
// (not served): a(resp) = onResp.
package com.tencent.mm.sdk.openapi;

public interface f {
	void a(b resp);
}
