// Stand-in for the old WeChat SDK WXWebpageObject (com.tencent.mm.sdk.openapi, not served).
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
	public String webpageUrl;
}
