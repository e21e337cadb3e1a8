// Stand-in for Baidu mobstat StatService under its obfuscated name com.baidu.mobstat.e (SDK not served):
// a(ctx) = onResume, b(ctx) = onPause, a(ctx, id, label) = onEvent. Records nothing, sends nothing.
package com.baidu.mobstat;

import android.content.Context;

public class e {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}

	public static void a(Context context, String eventId, String label) {
	}
}
