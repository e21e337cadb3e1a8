/*
 * Mirrors the WebView's page load progress, 0 to 100, into the activity's progress bar. The
 * two-argument constructor ignores its byte and only delegates to the one-argument one.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class MoodleChromeClient extends WebChromeClient {

    MoodleChromeClient(TXLessonShowMoodleActivity txLessonShowMoodleActivity) {
        activity = txLessonShowMoodleActivity;
    }

    MoodleChromeClient(TXLessonShowMoodleActivity txLessonShowMoodleActivity, byte ignored) {
        this(txLessonShowMoodleActivity);
    }

    public final void onProgressChanged(WebView view, int progress) {
        activity.progressBar.setProgress(progress);
    }

    final TXLessonShowMoodleActivity activity;
}
