/*
 * Drives TeacherWebPanel's progress bar from WebView load progress. The bar is shown on every
 * update and hidden once loading reaches 100.
 */
package cn.com.obdarix.tx.activity.lesson.thirdpartteacher;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class ProgressChromeClient extends WebChromeClient {
    final TeacherWebPanel page;

    ProgressChromeClient(TeacherWebPanel teacherWebPanel) {
        page = teacherWebPanel;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        page.progressBar.setVisibility(View.VISIBLE);
        page.progressBar.setProgress(newProgress);

        // Visibility is set before this check, so a later page load that starts again below 100
        // brings the bar back.
        if (newProgress == 100)
            page.progressBar.setVisibility(View.GONE);
    }
}
