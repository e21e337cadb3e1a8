/*
 * Swaps the reference WebView for a page's fullscreen custom view and back, and copies page
 * console messages to the log with source and line. The activity's customView field tracks whether
 * a custom view is shown. Show removes the WebView from fullscreenContainer and puts the custom
 * view in contentContainer; hide reverses that.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ReferenceChromeClient extends WebChromeClient {
    public ReferenceChromeClient(TXLessonReferenceDetailListActivity activity) {
        this.activity = activity;
    }

    public final boolean onConsoleMessage(ConsoleMessage cm) {
        Log.d("ZR",
                cm.message() + " at " + cm.sourceId() + ":" + cm.lineNumber());
        return super.onConsoleMessage(cm);
    }

    @Override
    public final void onHideCustomView() {

        // With no custom view showing, this returns at once, so a second hide call changes
        // nothing.
        if (activity.customView == null)
            return;

        activity.contentContainer.removeView(activity.customView);
        activity.contentContainer.setVisibility(View.GONE);
        activity.customView = null;
        activity.fullscreenContainer.addView(activity.webView);
        // The callback is told only after the WebView is back in its container.
        activity.customViewCallback.onCustomViewHidden();
    }

    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (activity.customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // Add the custom view to its container.
        activity.fullscreenContainer.removeView(activity.webView);
        activity.contentContainer.addView(view);
        activity.customView = view;
        activity.customViewCallback = callback;

        // Records the requested orientation as it is when fullscreen begins.
        savedOrientation = activity.getRequestedOrientation();
        activity.contentContainer.setVisibility(View.VISIBLE);
        activity.contentContainer.bringToFront();
    }

    final TXLessonReferenceDetailListActivity activity;
    private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
}
