/*
 * Inflates a web page view for TXTeacherItemActivity and loads URLs into it. Link clicks stay
 * inside the WebView, and a progress bar tracks loading. loadUrl must run before goBack, since it
 * is where the WebView is found.
 */
package cn.com.obdarix.tx.activity.lesson.thirdpartteacher;

import android.app.Activity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.com.obdarix.tx.activity.lesson.TXTeacherItemActivity;
import cn.com.obdarix.tx.R;

public final class TeacherWebPanel {
    private TXTeacherItemActivity activity;
    private View view;
    private WebView webView;
    /**
     * Package-visible so ProgressChromeClient can update it.
     */
    ProgressBar progressBar; 
    
    public TeacherWebPanel(Activity activity) {
        this.activity = (TXTeacherItemActivity) activity;
        this.view = this.activity.getLayoutInflater().inflate(R.layout.tx_more_task_web, null);
    }
    
    public final View getView() {
        return view;
    }
    
    /**
     * Looks up the views, disables caching and enables JavaScript, then loads the URL. The clients
     * are attached right after loadUrl, while the page is still loading.
     */
    public final void loadUrl(String url) {
        progressBar=(ProgressBar)view.findViewById(R.id.progress_bar);
        webView = (WebView)view.findViewById(R.id.web_view_000e);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//禁止缓存
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        // Without this client, link taps could open an external browser instead of staying in the
        // panel.
        webView.setWebViewClient(new UrlLoadingClient(this));//直接在这加载
        webView.setWebChromeClient(new ProgressChromeClient(this));
    }
    
    /**
     * Returns true when a history step was taken. On false, the caller handles the back press
     * itself, for example by closing the screen.
     */
    public final boolean goBack() {
        if(webView.canGoBack()){
            webView.goBack();
            return true;
        }
        
        return false; 
    }
}
