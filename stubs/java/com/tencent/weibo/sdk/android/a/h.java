// Stand-in for the Tencent Weibo SDK WeiboAPI under its obfuscated name com.tencent.weibo.sdk.android.a.h
// (not served): a(ctx, content, format, longitude, latitude, callback) = addWeibo. Nothing is sent; the
// callback gets the error result.
package com.tencent.weibo.sdk.android.a;

import android.content.Context;

import com.tencent.weibo.sdk.android.b.a_2;
import com.tencent.weibo.sdk.android.b.e;

public class h {
	public h(a_2 account) {
	}

	public void a(Context context, String content, String format, double longitude, double latitude,
			com.tencent.weibo.sdk.android.c.a_2 callback) {
		callback.a(new e());
	}
}
