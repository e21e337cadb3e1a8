// Stand-in for the page-analytics SDK the app calls as com.a.a.a (obfuscated, vendor unknown; not served):
// a(ctx, id, label) = event, a(ctx, page) = page start, b(ctx, page) = page end, c(ctx) = pause, d(ctx) = resume.
// Records nothing, sends nothing.
package com.a.a;

import android.content.Context;

public class a_2 {
	public static void a(Context context, String eventId, String label) {
	}

	public static void a(Context context, String page) {
	}

	public static void b(Context context, String page) {
	}

	public static void c(Context context) {
	}

	public static void d(Context context) {
	}
}
