/*
 * Keeps every link the browser page follows inside the same WebView.
 */
package cn.com.obdarix.tx.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class BrowserWebViewClient extends WebViewClient {
    final TXWebBrowserActivity activity;

    private BrowserWebViewClient(TXWebBrowserActivity tXWebBrowserActivity) {
        this.activity = tXWebBrowserActivity;
    }

    BrowserWebViewClient(TXWebBrowserActivity tXWebBrowserActivity, byte unused) {
        this(tXWebBrowserActivity);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the URL here and returning true marks the navigation as handled, so the WebView
        // does not hand it on to another app.
        view.loadUrl(url);
        return true;
    }
}
