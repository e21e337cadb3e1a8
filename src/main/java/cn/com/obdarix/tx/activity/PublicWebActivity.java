/*
 * Shows the page given in the "linkUrl" extra in a WebView with JavaScript and zoom on,
 * wide-viewport fitting and no cache. Back steps through the WebView history before falling
 * through to the superclass. The WebView is paused and resumed with the activity and given an
 * empty page on destroy.
 */
package cn.com.obdarix.tx.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.com.obdarix.tx.R;

/**
 * 公用的网页activity
 *
 */
public class PublicWebActivity extends OBLServiceMainActivity {

	private WebView webView; 
	private String pageUrl;

	
	@SuppressLint("SetJavaScriptEnabled") 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before any content is set, so this call comes
		// before super.onCreate and the title bar layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);  
		super.onCreate(savedInstanceState);
		setClassName(this);
		this.setTitleBarContentView(R.layout.public_web_view_pagebar);
		
		pageUrl=getIntent().getStringExtra("linkUrl");
		// With no URL there is nothing to load, so the activity finishes at once and webView is
		// left null, which onDestroy checks for.
		if (pageUrl == null) {
			this.finish();
			return;
		}
		webView = (WebView) this.findViewById(R.id.mainWebView);
		final WebSettings settings = webView.getSettings();
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setJavaScriptEnabled(true);
		settings.setSupportZoom(true);
		 settings.setBuiltInZoomControls(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.loadUrl(pageUrl);
		webView.setWebViewClient(new PublicWebViewClient(this));
		webView.setWebChromeClient(new PublicWebChromeClient(this));
	}
	 
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			// Replacing the content with an empty HTML page ends whatever the loaded page was
			// still running once the activity is destroyed.
			webView.loadData("", "text/html; charset=UTF-8", null);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// While the WebView has history, Back goes to the previous page and is reported as
		// handled; on the first page, or for any other key, the superclass decides.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			handled = true;
			webView.goBack();
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
				
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		webView.onResume();
	}

}
