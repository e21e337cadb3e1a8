/*
 * Hosts a WebView for the page address given in the "params1" extra, falling back to taskUrl, with
 * an optional title bar and a share menu item. The back key walks the web history before leaving.
 * When started with isTeacher true, each visible period from onResume to onPause is timed in
 * seconds. That duration is posted through mService together with the step and course extras read
 * in onCreate.
 */
package cn.com.obdarix.tx.activity.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.utils.UrlCommandWebViewClient;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class TXMoreTaskWebActivity extends OBLServiceMainActivity
{
	WebView webView;

	ProgressBar progressBar;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setClassName(this);
		Intent intentGet = getIntent();
		Log.i("onion", "boolean=" + intentGet.getBooleanExtra("intentboolean", true));
		// A missing "intentboolean" counts as true, so callers that pass only "params1" get the
		// title bar and, without "intentstring", the title "任务"; false uses the bare layout.
		if (intentGet.getBooleanExtra("intentboolean", true))
		{
			setTitleBarContentView(R.layout.tx_more_task_web_activity);
			title = getIntent().getStringExtra("intentstring");
			if (title == null)
				title = "任务";
			setActionBarTitle(title);
		} else
		{
			setContentView(R.layout.tx_more_task_web_activity);
		}
		// These extras are read only in onPause, and only when isTeacher is true.
		isTeacher = getIntent().getBooleanExtra("isTeacher", false);
		
		stepId = getIntent().getStringExtra("stepId");
		highestLearnTime =  getIntent().getStringExtra("highestLearnTime_I");
		learnedTime = getIntent().getStringExtra("learnedTime_I");
		projectCourseId = getIntent().getStringExtra("projectCourseId");
		resourceId = getIntent().getStringExtra("resourceId");
		// The menu id must match the case in onSelectMenuItemClick, which opens the share dialog.
		addPadActionMenuItem(151207,R.drawable.tx_covershare_size_icon);
		
		progressBar = (ProgressBar) findViewById(R.id.web_progress);
		ImageView backLayout = (ImageView) findViewById(R.id.back);
		backLayout.setOnClickListener(new TaskWebBackClickListener(this));
		
		webView = (WebView) findViewById(R.id.web_view);
		// No cache, so every load fetches the page again; JavaScript is on and DOM storage off for
		// the loaded pages.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(false);
		final String url = getIntent().getStringExtra("params1");
		webView.loadUrl(url==null?taskUrl:url);
		webView.setWebViewClient(new UrlCommandWebViewClient(this));
		webView.setWebChromeClient(new TaskWebChromeClient(this));
	}
	/**
	 * Field initializers run when the activity is constructed, before onCreate, so this fallback
	 * is set by the time loadUrl reads it.
	 */
	private String taskUrl = "http://app-host.example/scoreCollect/taskList.html";
	@Override
	public void onSelectMenuItemClick(View v) { 
		super.onSelectMenuItemClick(v);
		Intent shareIntent = null;
		switch (v.getId()) {
		case 151207:
			shareIntent = new Intent();
			shareIntent.setClass(this, ShareDialog.class);
			// The share text is built from the title chosen in onCreate.
			shareIntent.putExtra("shareContext", title);
			shareIntent.putExtra("shareCode", 5997);
			shareIntent.putExtra("shareContent", "我在同学app参加了"+title+",一起来吧，等你哟");
			startActivity(shareIntent);
			break;
		default:
			break;
		}
	}
	private boolean check()
	{
		PackageManager pm = getPackageManager();
		List<PackageInfo> packages = pm.getInstalledPackages(PackageManager.GET_SERVICES);
		boolean isInstallFlash = false;
		for (PackageInfo pack : packages)
		{
			if ("com.adobe.flashplayer".equals(pack.packageName))
			{
				isInstallFlash = true;
				break;
			}
		}
		return isInstallFlash;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		webView.loadData("", "text/html; charset=UTF-8", null);
		webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back goes to the previous web page while there is one; only at the first page does the
		// key reach the base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack())
		{
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	String title;
	private boolean isTeacher;
	private String stepId;
	private String highestLearnTime;
	private String learnedTime;
	private String projectCourseId;
	private String resourceId;
	
	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		webView.onPause();
		if(isTeacher){
			// Seconds since the last onResume, truncated: resumed at 10,000 ms and paused at
			// 75,500 ms gives 65. Both reports receive the same duration.
			learnDuration = (System.currentTimeMillis() - startTime)/1000;
			mService.postLearnTime(OBLMediaPlayer.class, stepId, learnDuration+"", highestLearnTime,learnedTime);
			mService.reportBreakpoint(OBLMediaPlayer.class, resourceId, projectCourseId, "-1", "1", learnDuration+"" , "1");
		}
	}

	long startTime;
	long learnDuration;
	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		webView.onResume();
		if(isTeacher){
			// startTime is only set here, so the duration in onPause is measured from the latest
			// resume.
			startTime = System.currentTimeMillis();
		}

	}
}
