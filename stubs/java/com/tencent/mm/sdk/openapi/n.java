// Stand-in for the old WeChat SDK WXAPIFactory under its obfuscated name com.tencent.mm.sdk.openapi.n (not served):
// a(ctx, appId) = createWXAPI. WeChat is not installed: the API registers nothing, handles and sends nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public class n {
	public static e a(Context context, String appId) {
		return new e() {
			public boolean a(String appId) {
				return false;
			}

			public boolean a(Intent intent, f handler) {
				return false;
			}

			public boolean a() {
				return false;
			}

			public int b() {
				return 0;
			}

			public boolean a(j req) {
				return false;
			}
		};
	}
}
