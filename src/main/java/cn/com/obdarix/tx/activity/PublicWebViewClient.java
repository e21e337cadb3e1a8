/*
 * Keeps link navigation inside the WebView of a PublicWebActivity by loading every URL the page
 * tries to open back into the same view.
 */
package cn.com.obdarix.tx.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PublicWebViewClient extends WebViewClient {

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// 交给WebView处理
		view.loadUrl(url);
		// 返回true
		return true;
	}

	PublicWebViewClient(PublicWebActivity activity) {
		this.activity = activity;
	}

	final PublicWebActivity activity;

}
