/*
 * Shows the star-level explanation in a WebView whose address is fetched first. onCreate sends the
 * user id to "introduce.json", and ClassTaskCallback handles the reply. initWebView reads
 * activity.url, configures the WebView and loads that address, so url must be set before it is
 * called. webView stays null until then, so the back-key, pause, resume and destroy handlers all
 * check for null.
 */
package cn.com.obdarix.tx.activity.group;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.HashMap;

public class ClassTaskWebActivity extends OBLServiceMainActivity {
	String url;
	WebView webView;
	ProgressBar progressBar;

	// 取得说明地址后初始化网页
	static void initWebView(ClassTaskWebActivity activity) {
		activity.progressBar = (ProgressBar) activity.findViewById(R.id.progress_bar);
		((ImageView) activity.findViewById(R.id.web_back_button))
				.setOnClickListener(new ClassTaskBackClickListener(activity));
		activity.webView = (WebView) activity.findViewById(R.id.web_view_000e);
		// Caching is turned off, so each visit loads the page fresh from the network.
		activity.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		activity.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		activity.webView.getSettings().setJavaScriptEnabled(true);
		activity.webView.getSettings().setDomStorageEnabled(false);
		activity.webView.loadUrl(activity.url);
		// The page clients are attached just after loadUrl; both take the activity.
		activity.webView.setWebViewClient(new ClassTaskWebViewClient(activity));
		activity.webView.setWebChromeClient(new ClassTaskChromeClient(activity));
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.modom_base_webview);
		setActionBarTitle("星级说明");

		RequestSender mSender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		getApplicationContext();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		mSender.send("classmate/clazzgrade/introduce.json", params,
				RequestType.Class_Task_Web, 1,
				new ClassTaskCallback(this));
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();

		if (webView != null) {
			// The page is replaced with empty content before the WebView is destroyed.
			webView.loadData("", "text/html; charset=UTF-8", null);
			webView.destroy();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the page history. Only when there is none does the key reach
		// the default handling, which closes the screen.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		if (webView != null) {
			// The WebView is paused and resumed together with the activity.
			webView.onPause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (webView != null) {
			webView.onResume();
		}
	}

}
