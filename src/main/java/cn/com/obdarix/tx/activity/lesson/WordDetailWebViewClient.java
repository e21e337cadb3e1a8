/*
 * Keeps link navigation inside the same WebView by loading each URL itself and returning true, so
 * the system is not asked to handle it.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WordDetailWebViewClient extends WebViewClient
{
	final TXLessonWordDetailActivity activity;
	WordDetailWebViewClient(TXLessonWordDetailActivity activity) 
	{
		super();
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		return true;
	}
}
