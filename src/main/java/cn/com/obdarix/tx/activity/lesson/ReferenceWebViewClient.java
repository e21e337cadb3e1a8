/*
 * WebViewClient for the reference screen whose request hook defers to the default, which returns
 * null so the WebView loads every resource itself.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ReferenceWebViewClient extends WebViewClient {
    public ReferenceWebViewClient(
            TXLessonReferenceDetailListActivity fatActivity) {
        this.activity = fatActivity;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view,
            String url) {
        return super.shouldInterceptRequest(view, url);
    }

    final TXLessonReferenceDetailListActivity activity;
}
