/*
 * Mirrors WebView load progress onto the activity's progress bar. Each update makes the bar
 * visible and sets its value, and reaching 100 hides it, so a later load shows it again.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ClassTaskChromeClient extends WebChromeClient {
    final ClassTaskWebActivity activity;
    ClassTaskChromeClient(ClassTaskWebActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.progressBar.setProgress(newProgress);
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }


}
