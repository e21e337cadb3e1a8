/*
 * Mirrors page load progress in the browser activity's progress bar: the bar is shown and updated
 * on every change and hidden again when progress reaches 100.
 */
package cn.com.obdarix.tx.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

final class ProgressWebChromeClient extends WebChromeClient {
	final TXAdvBrowserActivity activity;

	ProgressWebChromeClient(TXAdvBrowserActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view,
			int newProgress) {
		this.activity.progressBar.setVisibility(View.VISIBLE);
		this.activity.progressBar.setProgress(newProgress);

		if (newProgress == 100)
			this.activity.progressBar.setVisibility(View.GONE);
	}
}
