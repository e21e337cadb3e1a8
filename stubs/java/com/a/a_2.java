// Stand-in for the page-analytics SDK the app calls as com.a.a (obfuscated, vendor unknown; not served):
// a(ctx, id, label) = event, a(ctx, page) = page start, b(ctx, page) = page end, d(ctx) = pause, e(ctx) = resume.
// Records nothing, sends nothing.
package com.a;

import android.content.Context;

public class a_2 {
	public static void a(Context context, String eventId, String label) {
	}

	public static void a(Context context, String page) {
	}

	public static void b(Context context, String page) {
	}

	public static void d(Context context) {
	}

	public static void e(Context context) {
	}
}
