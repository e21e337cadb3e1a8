// Stand-in for Baidu mobstat StatService (SDK not served): records nothing, sends nothing.
package com.baidu.mobstat;

import android.content.Context;
import android.support.v4.app.Fragment;

public class StatService {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Fragment fragment) {
	}

	public static void onResume(Fragment fragment) {
	}
}
