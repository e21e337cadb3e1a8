package cn.com.obdarix.tx.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.CommonUiUtils;

/**
 * In-app browser for the page in the "Url" extra. "WebType" is 1 for a formative-assessment page
 * (形考, from a lesson's PE list) and 3 for an open-education reference. Links stay in this
 * WebView; the back key goes back in the page history and asks before closing the screen.
 */
public class TXWebBrowserActivity extends OBLServiceMainActivity {

	WebView webView;

	ProgressBar progressBar;

	String url;

	int webType;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.tx_lesson_webview);

		Bundle extras = getIntent().getExtras();
		url = extras.getString("Url");
		webType = extras.getInt("WebType");
		setActionBarTitle(webType == 1 ? "形考" : "资源");

		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		webView = (WebView) findViewById(R.id.webView);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setWebViewClient(new BrowserWebViewClient(this, (byte) 0));
		webView.setWebChromeClient(new BrowserChromeClient(this, (byte) 0));
		// The PE list still opens this screen with no URL for a task type the app cannot show.
		if (url != null) {
			webView.loadUrl(url);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				CommonUiUtils.getInstance().showWarningDialog(this, "确认退出？",
						new ExitDialogClickListener2(this));
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		webView.onResume();
	}
}
