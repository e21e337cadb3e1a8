/*
 * Keeps link navigation inside the service page's WebView. After each page finishes, it tries to
 * dismiss a loading indicator by treating the owning activity as a TXLessonDetialActivity.
 */
package cn.com.obdarix.tx.activity.lesson.moodleLesson;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.obdarix.tx.activity.lesson.TXLessonDetialActivity;

final class MoodleServiceWebViewClient extends WebViewClient {

	final MoodleServiceWebPage	owner;
	
	MoodleServiceWebViewClient(MoodleServiceWebPage owner){
		this.owner = owner;
	} // constructor
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	} // shouldOverrideUrlLoading
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Any exception here, a failed cast included, is caught and dropped, so finishing a page
		// never throws out of this callback.
		try {
			((TXLessonDetialActivity) owner.activity).cancelLoadingProgress();
		} catch (Exception e) {
			// the owning activity is not always a TXLessonDetialActivity
		}
	
	} // onPageFinished
} // MoodleServiceWebViewClient
