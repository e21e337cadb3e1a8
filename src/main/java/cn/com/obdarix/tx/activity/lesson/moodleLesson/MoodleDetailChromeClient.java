/*
 * Relays a WebView's load progress to the owning detail page: the page's progress bar follows
 * every update, and for the "PE" page reaching 100 also dismisses the loading indicator that the
 * page's setup showed.
 */
package cn.com.obdarix.tx.activity.lesson.moodleLesson;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class MoodleDetailChromeClient extends WebChromeClient {

	final MoodleDetailWebPage owner;
	
	MoodleDetailChromeClient(MoodleDetailWebPage owner){
		this.owner = owner;
	} // constructor
	
	@Override
	public final void onProgressChanged(WebView view, int progress) {
		if(owner.pageType.equalsIgnoreCase("PE") && progress == 100)
			owner.activity.cancelLoadingProgress();

		owner.progressBar.setProgress(progress);    
	} // onProgressChanged
} // class MoodleDetailChromeClient
