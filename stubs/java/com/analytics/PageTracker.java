// Stand-in for the page-analytics SDK the app imports as PageTracker (vendor unknown; not served). The callers
// that imported it from com.analytics, com.stat, com.stats, com.tracker and com.tracking all use this one class.
// Records nothing, sends nothing.
package com.analytics;

import android.content.Context;

import java.util.HashMap;

public class PageTracker {
	public static void track(Context context) {
	}

	public static void trackEvent(Context context, String eventId, String label) {
	}

	public static void trackEvent(Context context, String eventId, String label, HashMap<String, String> values) {
	}

	public static void onEvent(Context context, String eventId, String label) {
	}

	public static void onPageStart(Context context, String page) {
	}

	public static void onPageEnd(Context context, String page) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void startPage(Context context, String page) {
	}

	public static void endPage(Context context, String page) {
	}

	public static void resume(Context context) {
	}

	public static void pause(Context context) {
	}
}
