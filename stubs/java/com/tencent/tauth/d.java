// Stand-in for Tencent QQ open SDK UiError under its obfuscated name com.tencent.tauth.d (SDK not served):
// a = errorCode, b = errorMessage, c = errorDetail.
package com.tencent.tauth;

public class d {
	public int a;
	public String b;
	public String c;

	public d(int code, String message, String detail) {
		this.a = code;
		this.b = message;
		this.c = detail;
	}
}
