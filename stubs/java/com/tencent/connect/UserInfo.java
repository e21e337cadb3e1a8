// Stand-in for Tencent QQ open SDK UserInfo (SDK not served): QQ is not installed, so the request
// is reported cancelled.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {
	public UserInfo(Context context, QQToken token) {
	}

	public void getUserInfo(IUiListener listener) {
		listener.onCancel();
	}
}
