/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded into the view, and
 * returning true tells WebView the request has already been handled.
 */
package cn.com.obdarix.tx.activity.group;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ClassTaskWebViewClient extends WebViewClient {
    final ClassTaskWebActivity activity;
    ClassTaskWebViewClient( ClassTaskWebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
