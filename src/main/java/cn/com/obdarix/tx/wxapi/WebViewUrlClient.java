/*
 * Keeps link navigation inside the activity's WebView. Each requested URL is loaded into the same
 * view, and returning true stops the system from handling the URL itself.
 */
package cn.com.obdarix.tx.wxapi;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebViewUrlClient extends WebViewClient {
    final WXEntryActivity activity;

    private WebViewUrlClient(WXEntryActivity wXEntryActivity) {
        this.activity = wXEntryActivity;
    }

    WebViewUrlClient(WXEntryActivity wXEntryActivity, byte b) {
        this(wXEntryActivity);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
