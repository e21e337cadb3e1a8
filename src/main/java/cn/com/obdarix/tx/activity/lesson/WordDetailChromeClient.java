/*
 * Drives the word detail activity's progress bar from WebView loading progress: each update shows
 * the bar and sets its value, and reaching 100 hides it again.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class  WordDetailChromeClient extends WebChromeClient{
	final TXLessonWordDetailActivity activity;
	/* 设置进度条 */
	WordDetailChromeClient(TXLessonWordDetailActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.progressBar.setProgress(newProgress);
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
