// Stand-in for the Sina Weibo SDK TextObject (not served): g = text.
package com.sina.weibo.sdk.api;

public class TextObject {
	public String g;
}
