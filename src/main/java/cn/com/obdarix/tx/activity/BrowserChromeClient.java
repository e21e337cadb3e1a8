/*
 * Drives the browser activity's progress bar from WebView load progress.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class BrowserChromeClient extends WebChromeClient {
    final TXWebBrowserActivity activity;

    private BrowserChromeClient(TXWebBrowserActivity webBrowserActivity) {
        activity = webBrowserActivity;
    }

    BrowserChromeClient(TXWebBrowserActivity webBrowserActivity, byte unused) {
        this(webBrowserActivity);
    }

    @Override
    public final void onProgressChanged(WebView view, int percent) {
        // The bar is made visible on every update, so a bar hidden after one page finished shows
        // again when the next page starts loading. At 100 percent it is hidden once more.
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressBar.setProgress(percent);
        if (percent == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }
}
