// Stand-in for Tencent QQ open SDK IUiListener (SDK not served).
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
