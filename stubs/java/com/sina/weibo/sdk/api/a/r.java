// Stand-in for the Sina Weibo SDK WeiboShareSDK under its obfuscated name com.sina.weibo.sdk.api.a.r (not served):
// a(ctx, appKey) = createWeiboAPI. Weibo is not installed: the environment check fails and reports the
// download offer as cancelled to the registered download listener; nothing is sent.
package com.sina.weibo.sdk.api.a;

import android.content.Context;
import android.content.Intent;

public class r {
	public static i a(Context context, String appKey) {
		return new i() {
			private f downloadListener;

			public boolean d() {
				return false;
			}

			public boolean a(Intent intent, h handler) {
				return false;
			}

			public boolean a() {
				return false;
			}

			public void a(f listener) {
				downloadListener = listener;
			}

			public boolean a(boolean showDownloadDialog) {
				if (showDownloadDialog && downloadListener != null) {
					downloadListener.a();
				}
				return false;
			}

			public boolean b() {
				return false;
			}

			public int c() {
				return 0;
			}

			public boolean a(l request) {
				return false;
			}

			public boolean a(j request) {
				return false;
			}
		};
	}
}
