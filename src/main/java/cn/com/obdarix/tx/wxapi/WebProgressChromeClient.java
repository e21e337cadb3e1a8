/*
 * Mirrors WebView loading progress on the activity's progressBar, showing it on every update and
 * hiding it once progress reaches 100.
 */
package cn.com.obdarix.tx.wxapi;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebProgressChromeClient extends WebChromeClient {
    final WXEntryActivity activity;

    private WebProgressChromeClient(WXEntryActivity wXEntryActivity) {
        this.activity = wXEntryActivity;
    }

    WebProgressChromeClient(WXEntryActivity wXEntryActivity, byte b) {
        this(wXEntryActivity);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.progressBar.setProgress(newProgress);
        // A report of 40 leaves the bar visible at 40. A report of 100 fills the bar and then
        // hides it, and a later lower value shows it again.
        if (newProgress == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }
}
