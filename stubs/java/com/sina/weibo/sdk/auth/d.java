// Stand-in for the Sina Weibo SDK WeiboAuthListener under its obfuscated name com.sina.weibo.sdk.auth.d
// (not served): a() = onCancel, a(exception) = onWeiboException, a(bundle) = onComplete.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public interface d {
	void a();

	void a(com.sina.weibo.sdk.a.c e);

	void a(Bundle values);
}
