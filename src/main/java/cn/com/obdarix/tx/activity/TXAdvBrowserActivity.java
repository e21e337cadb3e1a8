/*
 * Shows an advertisement page from the TxMessageAdv passed in the intent, inside a WebView, with a
 * back button and a share popup. onCreate builds the popup and, only when the advert has a main
 * page link, sets up the WebView and the WeChat API object. The share popup's first two items are
 * wired to listener objects that take this activity. The WeChat callback a(...) turns the share
 * result into a toast. Exit always goes through a confirm dialog, from both the back button and
 * the hardware back key.
 */
package cn.com.obdarix.tx.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.TxMessageAdv;
import cn.com.obdarix.tx.utils.CommonUiUtils;

import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;

public class TXAdvBrowserActivity extends OBLServiceMainActivity implements
		com.tencent.mm.sdk.openapi.f, View.OnClickListener {

	/**
	 * Assigned only when advInfo.jMainPage is non-null, so it can stay null; onPause and onResume
	 * check it for that reason.
	 */
	private WebView webView;

	ProgressBar progressBar;
	
	private View backButton, shareButton;
	
	private  int shareMode = 0;
	PopupWindow popupWindow;
	
	View popupView;
	TextView shareMomentsText,shareFriendsText,thirdItemText;
	// 微信信息
	com.tencent.mm.sdk.openapi.e wxApi;
	private String url;
	TxMessageAdv advInfo;

	// 微信分享结果回调
	@Override
	public final void a(com.tencent.mm.sdk.openapi.b resp) {
		// Maps resp.a to a string resource for the toast. 0 gives errcode_success and also starts
		// a PrizeCountUploadTask on a new thread, -4 gives deny, -2 gives cancel, and any other
		// value gives unknown.
		int result = 0;

		switch (resp.a) {
		case 0:
			result = R.string.errcode_success;
			PrizeCountUploadTask task = new PrizeCountUploadTask(this);
			new Thread(task).start();
			break;
		case -4:
			result = R.string.errcode_deny;
			break;
		case -2:
			result = R.string.errcode_cancel;
			break;
		default:
			result = R.string.errcode_unknown;
			break;
		}

		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
	}

	
	@Override
	public void onClick(View v) {
		// The on-screen back button takes the same confirm path as the hardware back key. The
		// share button opens the popup anchored just below it.
		if (v.getId() == R.id.backButton) {
			showExitConfirm();
		} else if (v.getId() == R.id.shareButton) {
			popupWindow.showAsDropDown(shareButton);
		}
	}
	

	/**
	 * Created once when the activity is constructed, so every exit dialog reuses this one
	 * listener.
	 */
	private DialogInterface.OnClickListener exitListener = new ExitDialogClickListener(
			this);



	private void showExitConfirm() {
		CommonUiUtils.getInstance().showWarningDialog(this,"确认退出？",	exitListener);

	}

	// 以文本形式分享到微信，scene 为 1 时发到朋友圈，为 2 时发给朋友
	void shareToWeixin(int scene) {
		String description = advInfo.jMainDetailPic;
		WXTextObject textObject = new WXTextObject();
		textObject.text = "同学App";
		WXMediaMessage message = new WXMediaMessage();
		message.mediaObject = textObject;
		message.title = "同学App";
		message.description = description;
		com.tencent.mm.sdk.openapi.j req = new com.tencent.mm.sdk.openapi.j();
		req.a = String.valueOf(System.currentTimeMillis());
		req.b = message;
		// Scene 1 sets req.c_3 to 1 and scene 2 sets it to 0. Any other scene leaves the field as
		// the new request object had it.
		if (scene == 1) {
			req.c_3 = 1;
		} else if (scene == 2) {
			req.c_3 = 0;
		}
		// The send result is only printed. Nothing else reacts to it.
		boolean result = wxApi.a(req);
		System.out.println("result:" + result);
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.tx_show_adv_web);
		
		
		progressBar = (ProgressBar) findViewById(R.id.progressBar);

		// 配置分享相关
		backButton = findViewById(R.id.backButton);
		shareButton = findViewById(R.id.shareButton);
		
		// 配置popupwindow控件
		popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout, null);
		popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT,false);
		
		
		// A popup needs a background before outside touches and the back key can close it, hence
		// the empty BitmapDrawable together with setOutsideTouchable and setFocusable.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		
		shareMomentsText = (TextView) popupView.findViewById(R.id.item1);
		shareMomentsText.setText("分享朋友圈");
		
		shareFriendsText = (TextView) popupView.findViewById(R.id.item2);
		shareFriendsText.setText("分享朋友");
		
		thirdItemText = (TextView) popupView.findViewById(R.id.item3);
		// pop_layout has three items. Hiding the third leaves only the two share choices.
		thirdItemText.setVisibility(View.GONE);
		
		
		shareMomentsText.setOnClickListener(new ShareClickListener(this));
		shareFriendsText.setOnClickListener(new WeixinShareClickListener(this));
		
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		
		// Assumes the intent carries extras with an "mAdvInfo" entry, because advInfo is
		// dereferenced right after.
		advInfo = (TxMessageAdv)this.getIntent().getExtras().getSerializable("mAdvInfo");
		Log.d("adv --- ","TXAdvBrowserActivity url = "+url);
		
		// 判断是否有效链接
		if(advInfo.jMainPage != null)
		{
		
			webView =(WebView)findViewById(R.id.adWebView);
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
			webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
			webView.loadUrl(advInfo.jMainPage);
			webView.setWebViewClient(new UrlLoadingWebViewClient());
			webView.setWebChromeClient(new ProgressWebChromeClient()); //webChromeClient 是帮助 WebView 处理类似 JavaScript 对话框，图标，标题，加载进度和其他加载到 WebView 视图的页面的界面。本例中我们使用自定义类实现了一个ProgressBar
			
			// wxApi is created and registered only inside this branch. When the advert has no main
			// page, it stays null.
			wxApi = com.tencent.mm.sdk.openapi.n.a(this, "YOUR_WX_APP_ID");
			boolean b = wxApi.a("YOUR_WX_APP_ID");
			System.out.println("registerApp================" + b);
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed so the activity never closes without confirmation.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showExitConfirm();
			return true;
	    }
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.a.a_2.a(this);
		if (webView != null) {
			webView.onPause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.a.a_2.b(this);
		if (webView != null) {
			webView.onResume();
		}
	}

	/*
	 * 类名：ExitDialogClickListener
	 * 功能：默认对话框的监听事件
	 */
	
	// 点击对话框事件
	private class ExitDialogClickListener implements
			DialogInterface.OnClickListener {

		private Activity activity;

		public ExitDialogClickListener(Activity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Positive finishes the activity and negative only closes the dialog. Any other button
			// is ignored.
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE:
 
				activity.finish();
				break;
			case DialogInterface.BUTTON_NEGATIVE:
				dialog.dismiss();
				break;
			default:
				;

			}
		}

	}

	/*
	 * 类名：UrlLoadingWebViewClient 功能：WebView加载URL View事件监听
	 */
	private class UrlLoadingWebViewClient extends WebViewClient {

		// 链接跳转都会走这个方法
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url); // 不调用loadUrl方法，返回false会默认打开浏览器
			return true;
		}
	}

	private class ProgressWebChromeClient extends WebChromeClient {

		// 自带进度条刷新方法
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);	
			
				// At 90 or above, the bar is filled and hidden. For example, reports of 40, 95 end
				// with the bar gone.
				if (newProgress >= 90) {

					progressBar.setProgress(newProgress);
					progressBar.setVisibility(View.GONE);

				} else {

					// Below 90 the bar only moves forward. For example, 30 followed by 20 leaves
					// it at 30.
					int oldProgress = progressBar.getProgress();
					if (newProgress > oldProgress) {

						progressBar.setProgress(newProgress);
					}
				}
			
		}

	}

}
