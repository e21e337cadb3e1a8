package cn.com.obdarix.tx.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressWebChromeClient extends WebChromeClient {
	final TXAdvBrowserActivity activity;

	ProgressWebChromeClient(TXAdvBrowserActivity paramTXAdvBrowserActivity) {
		this.activity = paramTXAdvBrowserActivity;
	}

	@Override
	public final void onProgressChanged(WebView paramWebView,
			int paramInt) {
		// Shown on every update, so a new page load brings the bar back; 100 hides it.
		this.activity.progressBar.setVisibility(0);
		this.activity.progressBar.setProgress(paramInt);

		if (paramInt == 100)
			this.activity.progressBar.setVisibility(8);
	}
}
