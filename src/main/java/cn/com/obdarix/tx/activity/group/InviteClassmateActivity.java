/*
 * Shows an invitation web page in a WebView under a submit button. JavaScript is enabled, caching
 * and DOM storage are off, and a loading indicator appears before the page loads.
 * InviteWebChromeClient is attached to the WebView and InviteClassNumberClickListener handles the
 * submit button.
 */
package cn.com.obdarix.tx.activity.group;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;

public class InviteClassmateActivity extends OBLServiceMainActivity {
	private WebView webView;
	private Button submitButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setClassName(this);
		this.setTitleBarContentView(R.layout.layout_invite_classmate);
		this.setActionBarTitle("邀请班级成员");
		this.submitButton = (Button) findViewById(R.id.submit);
		this.webView = (WebView) findViewById(R.id.webview);
		WebSettings settings = this.webView.getSettings();
		// LOAD_NO_CACHE makes each opening fetch the page from the network.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(false);
		// The progress indicator is shown before loadUrl; this class never cancels it.
		this.showLoadingProgress(this, "");
		this.webView
				.loadUrl("http://app.example/ganqinggongkaike/InviteStudents.html");
		this.webView.setWebChromeClient(new InviteWebChromeClient(this));
		this.submitButton.setOnClickListener(new InviteClassNumberClickListener(this));
	}
}
