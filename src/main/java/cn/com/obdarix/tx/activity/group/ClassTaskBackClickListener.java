/*
 * Back button of the task web page: steps back through the WebView's history while there is any,
 * and finishes the activity only from the first page.
 */
package cn.com.obdarix.tx.activity.group;

import android.view.View;

final class ClassTaskBackClickListener implements View.OnClickListener {
    final ClassTaskWebActivity activity;
    ClassTaskBackClickListener(ClassTaskWebActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
