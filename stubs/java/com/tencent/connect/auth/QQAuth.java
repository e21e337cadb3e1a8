// Stand-in for Tencent QQ open SDK QQAuth (SDK not served): QQ is not installed, so login reports onError
// and the token is empty.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQAuth {
	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth();
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		listener.onError(new UiError(-1, "QQ is not installed", null));
	}

	public QQToken getQQToken() {
		return new QQToken();
	}
}
