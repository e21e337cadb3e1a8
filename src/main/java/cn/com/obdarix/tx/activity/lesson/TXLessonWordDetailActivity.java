/*
 * Displays one reference resource's content in a WebView. onCreate reads the serialized ResPEInfo
 * from the "resInfo" extra and configures the WebView. initLoadData then asks the service for that
 * resource's detail, choosing a level-aware request when a "redirectType" extra is present.
 * receiveResponse takes the parsed detail, uses its name as the title and loads its URL into the
 * WebView, which is paused and resumed along with the activity.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.TxRefsDetailModel;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.parser.RefsDetailParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;

public class TXLessonWordDetailActivity extends OBLServiceMainActivity  implements android.view.View.OnClickListener {

	
	 private WebView webView;
	 private ResPEInfo resInfo;
	 
	public TXLessonWordDetailActivity()
	{
		
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setClassName(this);
		setTitleBarContentView(R.layout.open_activity_main_lesson_detail_word);	

		// The launching intent must carry extras; initLoadData requests nothing while this stays
		// null.
		resInfo = (ResPEInfo)getIntent().getExtras().getSerializable("resInfo");


		progressBar = (ProgressBar) findViewById(R.id.progressBar1);
	    webView = (WebView) findViewById(R.id.webview);
	    // GBK is used as the charset for pages that declare none.
	    webView.getSettings().setDefaultTextEncodingName("GBK");
	    // Pages are always fetched from the network, so the latest detail page is shown rather
	    // than a cached one.
	    webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
	    
	    webView.getSettings().setJavaScriptEnabled(true);			//设置支持JavaScript
	    webView.getSettings().setSupportZoom(true);                 //设置支持缩放功能
	    webView.getSettings().setBuiltInZoomControls(true);      //设置支持手势缩放
	    webView.getSettings().setUseWideViewPort(true);
	    webView.getSettings().setLoadWithOverviewMode(true);
	    // setInitialScale takes a percentage, so 200 opens the page at twice its default size.
	    webView.setInitialScale(200);

	}

	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		webView.onPause();
	}

	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		webView.onResume();
	}
	@Override
	public void onClick(View v) {
		
	}

	ProgressBar progressBar;

	public void initLoadData() {		
		super.initLoadData();
		if (resInfo != null) {
			showLoadingProgress(TXLessonWordDetailActivity.this,R.string.text_loading);
			// Without "redirectType" only the resource id is sent; with it, the "level",
			// "courseId" and "redirectType" extras are passed as strings, and the id is turned
			// into a string by concatenating it with "".
			if(getIntent().getStringExtra("redirectType")==null){
				mService.getRefsDetail(TXLessonWordDetailActivity.class,
						resInfo.jResId);
			}
			else
			{
				mService.getRefsDetailByLevel(TXLessonWordDetailActivity.class,resInfo.jResId+"", getIntent().getStringExtra("level"), getIntent().getStringExtra("courseId"), getIntent().getStringExtra("redirectType"));
			}
			this.setReLoading(false);
		}
	}


	@Override
	public void receiveResponse(Intent intent, RequestType type, String url,
			BusinessResponse businessResponse) {
		
		// The spinner is dismissed before the type is checked, so any response ends it.
		cancelLoadingProgress();
		
		if (type == RequestType.Get_Refs_Detail) {

			// Get_Refs_Detail responses arrive as a RefsDetailParser.
			RefsDetailParser pr = (RefsDetailParser) businessResponse;

			if (pr != null) {
				TxRefsDetailModel btm = pr.getDetailModel();

				setActionBarTitle(btm.jResName);

				webView.loadUrl(btm.jUrl);

				// New chrome and view clients are installed each time a detail response arrives.
				webView.setWebChromeClient(new WordDetailChromeClient(this));

				webView.setWebViewClient(new WordDetailWebViewClient(this));


			}

		}

	}

	

	
	private DialogInterface.OnClickListener dialogClickListener = new WordDetailDialogListener(this);
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	   return super.onKeyDown(keyCode, event);

	}
	
}
