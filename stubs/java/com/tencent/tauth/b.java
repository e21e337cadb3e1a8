// Stand-in for Tencent QQ open SDK IUiListener under its obfuscated name com.tencent.tauth.b (SDK not served):
// a(Object) = onComplete, a(d) = onError, a() = onCancel.
package com.tencent.tauth;

public interface b {
	void a(Object response);

	void a(d error);

	void a();
}
