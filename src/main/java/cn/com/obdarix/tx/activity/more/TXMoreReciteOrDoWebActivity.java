/*
 * Shows a web page in a WebView. It loads the URL from the "params1" extra, or a default page when
 * that extra is absent, with JavaScript and plugins on and caching off. The back key first steps
 * back through the WebView's history. Leaving through a back press or the back button finishes the
 * page, and when the category is "1" it first opens TxEngBDoActivity with the DBId and Title. The
 * WebView is paused and resumed with the activity, then emptied and destroyed in onDestroy.
 */
package cn.com.obdarix.tx.activity.more;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.engilshb.TxEngBDoActivity;

import java.util.List;

public class TXMoreReciteOrDoWebActivity extends Activity implements
		View.OnClickListener {

	ProgressBar progressBar;

	// 主页面地址
	private String defaultUrl = "http://study.example/scoreCollect/taskList.html";

	private WebView webView;

	/**
	 * category and dbId come from the extras, defaulting to ""; title comes from the
	 * "intentstring" extra.
	 */
	String category;
	String dbId;
	String title;

	/**
	 * Scans the installed packages and returns true as soon as one has the given package name.
	 */
	private boolean check() {
		boolean check = false;
		PackageManager pm = getPackageManager();
		List<PackageInfo> pis = pm.getInstalledPackages(
				PackageManager.GET_SERVICES);
		for (PackageInfo pi : pis) {
			if ("com.adobe.flashplayer".equals(pi.packageName)) {
				check= true;
				break;
			}
		}
		return check;
	};

	@Override
	public void onBackPressed() {
		// Category "1" returns to TxEngBDoActivity with the stored id and title; any other
		// category just finishes.
		if("1".equals(category)){
		Intent intent = new Intent();
		Bundle data = new Bundle();
		intent.setClass(this, TxEngBDoActivity.class);
		data.putString("DBId", dbId);
		data.putString("Title", title);
		intent.putExtras(data);
		startActivity(intent);}
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Same return path as onBackPressed, for the on-screen back button.
		case R.id.baseActivity_backBtn:
			if("1".equals(category)){
			Intent intent = new Intent();
			Bundle data = new Bundle();
			intent.setClass(this, TxEngBDoActivity.class);
			data.putString("DBId", dbId);
			data.putString("Title", title);
			intent.putExtras(data);
			startActivity(intent);}
			this.finish();
			break;
		default:
			break;
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tx_more_activity_gwf_web);
		title = getIntent().getStringExtra(
				"intentstring");

		Bundle b = getIntent().getExtras();
		// An empty bundle makes the "" defaults below apply when no extras were passed.
		if (b == null) {
			b = new Bundle();
		}
		category = b.getString("category", "");
		dbId = b.getString("DBId", "");

		progressBar = (ProgressBar) findViewById(R.id.prbd_download_progressbar);
		TextView toptextle=(TextView)findViewById(R.id.baseActivity_titleTxt);
		ImageView topImageBack=(ImageView)findViewById(R.id.baseActivity_backBtn);
		topImageBack.setOnClickListener(this);
		toptextle.setOnClickListener(this);

		// 设置不使用缓存
		webView = (WebView) findViewById(R.id.tx_more_first_web_id);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 设置支持插件
		webView.getSettings().setPluginState(
				WebSettings.PluginState.ON);
		// 设置支持JS脚本
		webView.getSettings().setJavaScriptEnabled(true);
		// 关闭 DOM storage API 功能
		webView.getSettings().setDomStorageEnabled(false);
		// 获取要跳转的页面
		String webSiteString = getIntent().getStringExtra("params1");
		// A missing "params1" extra loads the default page.
		if (webSiteString == null) {
			webView.loadUrl(defaultUrl);
		} else {
			webView.loadUrl(webSiteString);
		}
		// 设置WebView接管Html页面中超链接的响应事件
		webView.setWebViewClient(new ReciteWebViewClient(this));
		// 添加网页加载进度的功能
		webView.setWebChromeClient(new ReciteWebChromeClient(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 释放WebView资源占有
		// 清空WebView中的所有页面，跳转到空白页
		webView.loadData("", "text/html; charset=UTF-8", null);
		webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		// Only when there is no history left does the default handling run, which leads to
		// onBackPressed.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 友盟统计
		com.umeng.a.a_2.a(this);
		// Pauses the WebView with the activity, and onResume resumes it.
		webView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 友盟统计
		com.umeng.a.a_2.b(this);
		webView.onResume();
	}

}
