/*
 * Chrome client for the WebView of a PublicWebActivity; it keeps that activity in a field and
 * overrides progress updates with an empty body.
 */
package cn.com.obdarix.tx.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PublicWebChromeClient extends WebChromeClient {

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
	}

	PublicWebChromeClient(PublicWebActivity activity) {
		this.activity = activity;
	}

	final PublicWebActivity activity;

}
