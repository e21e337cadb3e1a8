/*
 * Keeps links inside the same WebView: each requested URL is loaded into that view and true is
 * returned, so the system does not hand it elsewhere. The byte constructor only delegates.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MoodleWebViewClient extends WebViewClient {

    MoodleWebViewClient(TXLessonShowMoodleActivity txLessonShowMoodleActivity) {
        activity = txLessonShowMoodleActivity;
    }

    MoodleWebViewClient(TXLessonShowMoodleActivity txLessonShowMoodleActivity, byte ignored) {
        this(txLessonShowMoodleActivity);
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
    final TXLessonShowMoodleActivity activity;
}
