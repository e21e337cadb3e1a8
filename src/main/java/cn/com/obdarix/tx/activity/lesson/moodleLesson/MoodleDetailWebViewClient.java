/*
 * Keeps every link navigation inside the same WebView: each requested URL is loaded into the view
 * that asked for it, and returning true tells the WebView the load is handled here.
 */
package cn.com.obdarix.tx.activity.lesson.moodleLesson;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class MoodleDetailWebViewClient extends WebViewClient {

	final MoodleDetailWebPage	owner;
	
	MoodleDetailWebViewClient(MoodleDetailWebPage owner){
		this.owner = owner;
	} // constructor
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	} // shouldOverrideUrlLoading
	
} // MoodleDetailWebViewClient
