/*
 * WebView client for TeacherWebPanel that loads every clicked link in the same WebView.
 */
package cn.com.obdarix.tx.activity.lesson.thirdpartteacher;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class UrlLoadingClient extends WebViewClient {
    final TeacherWebPanel page;

    UrlLoadingClient(TeacherWebPanel teacherWebPanel) {
        page = teacherWebPanel;
    }

    /**
     * Loads the URL itself and returns true to tell the WebView the navigation is handled.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view,
                                                  String url) {
        view.loadUrl(url);
        return true;
    }
}
