package cn.com.obdarix.tx.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlLoadingWebViewClient extends WebViewClient {
	final TXAdvBrowserActivity activity;

	UrlLoadingWebViewClient(TXAdvBrowserActivity paramTXAdvBrowserActivity) {
		this.activity = paramTXAdvBrowserActivity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(
			WebView paramWebView, String paramString) {
		// Every link loads in this same WebView; returning true stops the default handling.
		paramWebView.loadUrl(paramString);
		return true;
	}
}
