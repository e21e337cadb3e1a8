/*
 * Keeps navigation inside the browser activity's WebView: each requested URL is loaded into the
 * same view, and returning true tells WebView the host handled it.
 */
package cn.com.obdarix.tx.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlLoadingWebViewClient extends WebViewClient {
	final TXAdvBrowserActivity activity;

	UrlLoadingWebViewClient(TXAdvBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(
			WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
