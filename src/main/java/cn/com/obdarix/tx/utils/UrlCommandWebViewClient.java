/*
 * Handles WebView URL overrides. URLs containing the command marker are decoded into parameters
 * and acted on by their type: 1 opens ShareDialog with the page's share fields and -1 finishes the
 * activity. Other URLs load in the same WebView. Returning true on every path keeps the WebView
 * from handling these loads itself.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.URLDecoder;
import java.util.HashMap;

/**
 * 负责跳转 url 命令帮定
 *
 */
public final class UrlCommandWebViewClient extends WebViewClient{

	/**
	 * Held softly so the client does not keep the activity alive; once the activity is gone,
	 * navigation is ignored.
	 */
	SoftReference<Activity> activityRef;

	public UrlCommandWebViewClient(Activity activity) {
		super();
		this.activityRef = new SoftReference<Activity>(activity);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		Activity activity = this.activityRef.get();
		if ( activity == null) return true;

		Log.i("onion","url=====================" + url);
		if (url.contains("com_open_tongxue?")) {
			// Everything after the first ? is URL-decoded as a whole before FileUtils.parseQuery
			// reads it; type must be present and numeric.
			String str = url.substring(url.indexOf("?") + 1);
			HashMap<String, String> params;
			try {
				str = URLDecoder.decode(str, "utf-8");
				Log.i("onion", "url" + str);
				params = FileUtils.parseQuery(str);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				return true;
			}

			Intent intent = null;
			switch (Integer.parseInt(params.get("type"))) {
			case 1:
				
				intent = new Intent(activity, ShareDialog.class);
				intent.putExtra("shareContext", (String) params.get("title"));
				intent.putExtra("shareCode", 5997);
				intent.putExtra("shareContent", params.get("content"));

				intent.putExtra("shareImgUrl", (String) params.get("imgurl"));
				// Needs a current user, because the user's jPlatformId is appended as userId.
				intent.putExtra("shareJumpUrl", (String) params.get("url")+ "?userId="+ OBMainApp.getInstance().getCurrentUser().jPlatformId);

				break;
			case -1:
				activity.finish();
				break;
			default:
			}
			if (intent != null) {
				activity.startActivity(intent);

			}

		} else {
			view.loadUrl(url);
		}
		return true;
	}

}
