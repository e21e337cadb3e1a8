// Stand-in for the old WeChat SDK WXTextObject (com.tencent.mm.sdk.openapi, not served).
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {
	public String text;
}
