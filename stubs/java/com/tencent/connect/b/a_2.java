// Stand-in for Tencent QQ open SDK QQShare under its obfuscated name com.tencent.connect.b.a (SDK not served).
package com.tencent.connect.b;

import android.content.Context;

import com.tencent.connect.auth.r;

public class a_2 {
	public a_2(Context context, r token) {
	}
}
