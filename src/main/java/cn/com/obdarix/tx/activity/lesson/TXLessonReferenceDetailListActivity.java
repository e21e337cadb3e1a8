/*
 * Shows the body of one reference item as HTML in a WebView. initLoadData asks the service for the
 * detail, by resource id alone or by level, course and redirect type when a "redirectType" extra
 * is present. receiveResponse rewrites the image tags, configures the WebView and loads the
 * content wrapped in a padded div. chromeClient is created together with that load. Whenever
 * customView is non-null, the back key and onBackPressed ask chromeClient to hide that view
 * instead of leaving the screen.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.TxRefsDetailModel;
import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.parser.RefsDetailParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;

/**
 * 教学辅助——资料详情
 *
 */
public class TXLessonReferenceDetailListActivity extends OBLServiceMainActivity {

    WebView webView;
    /**
     * Read from the "resContent" extra in onCreate; it supplies both the title and the id used for
     * the request.
     */
    ResPEInfo resInfo;

    // 全屏容器
    FrameLayout fullscreenContainer = null;
    // 内容容器
    FrameLayout contentContainer = null;
    // 自定View回调
    WebChromeClient.CustomViewCallback customViewCallback = null;
    // chrome client
    private WebChromeClient chromeClient = null;
    // 自定View
    View customView = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setClassName(this);
        super.onCreate(savedInstanceState);
        this.setTitleBarContentView(R.layout.activity_lesson_reference_webview);
        fullscreenContainer = (FrameLayout) findViewById(R.id.reference_fullscreenContainer);
        contentContainer = (FrameLayout) findViewById(R.id.reference_contentContainer);
        resInfo = (ResPEInfo)getIntent().getExtras().getSerializable("resContent");
        webView = (WebView) this.findViewById(R.id.webView);

        this.setActionBarTitle("资料详情");
        ((TextView)findViewById(R.id.video_title_text_view)).setText(resInfo.jResName);

        // Restores the WebView's saved state when the activity is being recreated.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        webView.onResume();
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        if (resInfo != null) {
            showLoadingProgress(this, R.string.txstringLoadingData);
            // The presence of "redirectType" picks the request; the by-level call takes the id as
            // a string plus the "level", "courseId" and "redirectType" extras.
            if (getIntent().getStringExtra("redirectType") == null) {
                mService.getRefsDetail(TXLessonReferenceDetailListActivity.class, resInfo.jResId);
            } else {
                mService.getRefsDetailByLevel(TXLessonReferenceDetailListActivity.class, resInfo.jResId + "", getIntent().getStringExtra("level"), getIntent().getStringExtra("courseId"), getIntent().getStringExtra("redirectType"));
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // chromeClient is assigned only in receiveResponse, so this branch relies on a detail
            // having loaded.
            if (customView != null) {
                chromeClient.onHideCustomView();
                return true;
            }
            // Loads an empty page before finish, so the old content stops rendering as the screen
            // closes.
            webView.loadData("", "text/html; charset=UTF-8", null);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void receiveResponse(Intent intent, RequestType requestType, String httpAddress,
                                BusinessResponse response) {

        cancelLoadingProgress();

        // Only Get_Refs_Detail replies are drawn; other types only close the loading dialog.
        if (requestType == RequestType.Get_Refs_Detail) {
            RefsDetailParser detailParser = (RefsDetailParser) response;
            if (detailParser != null) {
                TxRefsDetailModel refsDetail = detailParser.getDetailModel();

                // Forces every image to fit the screen width, for example `<img src="a.png"
                // width="9"/>` becomes `<img src='a.png' alt="" style="max-width:100%" />`. The
                // pattern needs at least one character between the closing quote and "/>".
                refsDetail.jContent = refsDetail.jContent.replaceAll("<img src=\"(.+?)\".+?/>", "<img src='$1' alt=\"\" style=\"max-width:100%\" />");

                webView.getSettings()
                        .setJavaScriptCanOpenWindowsAutomatically(true);

                webView.setWebViewClient(new ReferenceWebViewClient(this));

                // 设置chrome客户端
                chromeClient = new ReferenceChromeClient(this);
                webView.setWebChromeClient(chromeClient);


                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                webView.setHorizontalScrollBarEnabled(false);//水平不显示
                webView.setVerticalScrollBarEnabled(false); //垂直不显示
                // Appends " Rong/2.0" to the default user agent instead of replacing it.
                String agent = webView.getSettings().getUserAgentString() + " Rong/2.0";
                webView.getSettings().setUserAgentString(agent);
                webView.getSettings().setSupportZoom(false); // 不支持缩放
                webView.getSettings().setPluginState(WebSettings.PluginState.ON);
                webView.getSettings().setLoadWithOverviewMode(true);

                // Wraps the content in a div with 8px padding, line height 1.8 and grey text, so
                // the server's fragment needs no page structure of its own.
                String data = "<html><header></header><body><div style=\"padding:8px;line-height:1.8;color:#696969;\">" + refsDetail.jContent + "</div></body></html>";
                // Loads with an empty base URL, so relative links in the content have no host to
                // resolve against.
                webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
            }
        }
    }

    /**
     * 有自定义View时交给WebChromeClient隐藏，否则正常返回
     */
    @Override
    public void onBackPressed() {

        // Same rule as the back key in onKeyDown: a custom view is hidden first, and only without
        // one does the activity go back.
        if(customView == null) {
            super.onBackPressed();
        } else {
            chromeClient.onHideCustomView();
        }
    }
}
