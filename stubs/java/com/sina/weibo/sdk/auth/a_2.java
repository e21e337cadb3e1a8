// Stand-in for the Sina Weibo SDK Oauth2AccessToken under its obfuscated name com.sina.weibo.sdk.auth.a
// (not served): a(uid)/b(token)/a(expiresTime) set, b()/c()/d() get, a() = isSessionValid,
// static a(bundle) = parseAccessToken.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class a_2 {
	private String uid = "";
	private String token = "";
	private long expiresTime;

	public static a_2 a(Bundle values) {
		a_2 accessToken = new a_2();
		accessToken.a(values.getString("uid", ""));
		accessToken.b(values.getString("access_token", ""));
		accessToken.a(values.getLong("expires_in", 0L));
		return accessToken;
	}

	public void a(String uid) {
		this.uid = uid;
	}

	public void b(String token) {
		this.token = token;
	}

	public void a(long expiresTime) {
		this.expiresTime = expiresTime;
	}

	public boolean a() {
		return token.length() > 0 && System.currentTimeMillis() < expiresTime;
	}

	public String b() {
		return uid;
	}

	public String c() {
		return token;
	}

	public long d() {
		return expiresTime;
	}
}
