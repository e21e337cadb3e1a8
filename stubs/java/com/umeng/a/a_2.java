// Stand-in for Umeng analytics MobclickAgent under its obfuscated name com.umeng.a.a (SDK not served):
// a(ctx) = onPause, b(ctx) = onResume, a(ctx, id[, label]) = onEvent. Records nothing, sends nothing.
package com.umeng.a;

import android.content.Context;

public class a_2 {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void a(Context context, String eventId) {
	}

	public static void a(Context context, String eventId, String label) {
	}
}
