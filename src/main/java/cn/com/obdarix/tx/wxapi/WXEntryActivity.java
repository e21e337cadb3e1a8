/*
 * Drives sharing to WeChat, Sina Weibo, Tencent Weibo and QQ, with the mode chosen in onCreate
 * from the "category" value in the "skipWho" preferences. Category "1" shows share buttons handled
 * by onClick. Category "2" shows a web page in a WebView with a WeChat share popup. Any other
 * value performs one share at once and then finishes. shareChannel records the SDK in use so
 * onNewIntent can route returning intents, and both result callbacks call awardShareCredit on
 * success.
 */
package cn.com.obdarix.tx.wxapi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.CopperHelper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.api.TextObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * WXEntryActivity
 * 微信第三方分享，微博分享，腾讯微博分享，新浪微博分享
 */
public class WXEntryActivity
        extends OBLServiceMainActivity
        implements View.OnClickListener, com.sina.weibo.sdk.api.a.h, com.tencent.mm.sdk.openapi.f
{

    /**
     * The SDK used by the current share: 0 before any share, 10001 WeChat, 10002 Sina Weibo, 10003
     * Tencent Weibo. onNewIntent reads it to route returning intents.
     */
    int shareChannel = 0;

    /*自定义*/
	private RelativeLayout wechatFriendLayout = null;
	private RelativeLayout wechatMomentsLayout = null;
	private RelativeLayout sinaLayout = null;
    private RelativeLayout tencentWeiboLayout = null;
    private RelativeLayout weiboLayout = null;
    private RelativeLayout qqLayout;

    private com.sina.weibo.sdk.api.a.i weiboShareApi = null;

    Handler handler;
    /**
     * Static and reassigned in every onCreate.
     */
    public static com.tencent.connect.auth.q qqAuth;
    /**
     * Sent as "req_type" by shareToQQ.
     */
    int requestType = 1;
    boolean isDialog = false;
    String category, mainPageUrl, advertisementId;
    private WebView webView;
    private String tencentAccessToken;
    private DialogInterface.OnClickListener exitListener;
    
    private View closeButton;
    ProgressBar progressBar;
    PopupWindow sharePopup;
    View shareAnchorView, popupView;
    TextView shareCircleText, shareFriendText, hiddenText;
    //分享的url,imageUrl
    String shareImageUrl,shareJumpUrl;
    Bitmap thumbnail = null;
    private com.sina.weibo.sdk.auth.b authInfo;
    com.sina.weibo.sdk.auth.a_2 accessToken;
    private com.sina.weibo.sdk.auth.a.a_2 ssoHandler;
    String exceptionLogPath = Environment.getExternalStorageDirectory().getPath() + "/download/EXCEPTION.txt";
    
    
    /**
     * The exit-dialog listener and the handler are created here, so both exist before onCreate
     * runs.
     */
    public WXEntryActivity() {
    	super();
    	this.exitListener = new ExitDialogClickListener(this);
    	this.handler = new ActivityHandler(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setClassName(this);
        super.onCreate(savedInstanceState);
        // Each value is null when missing; a null category matches neither "1" nor "2" and falls
        // through to the one-shot share branch.
        SharedPreferences pref = getSharedPreferences("skipWho", Context.MODE_WORLD_READABLE);
        category = pref.getString("category", null);
        mainPageUrl = pref.getString("jMainPage", null);
        advertisementId = pref.getString("jAdvId", null);
        isDialog = getIntent().getBooleanExtra("isdialog", false);

        shareImageUrl = getIntent().getStringExtra("shareImgUrl");
        shareJumpUrl = getIntent().getStringExtra("shareJumpUrl");
        // Missing intent extras fall back to the shareImageUrl and shareUrl string resources.
        if(shareImageUrl==null) shareImageUrl = getString(R.string.shareImageUrl);
        if(shareJumpUrl==null ) shareJumpUrl = getString(R.string.shareUrl);

        // authInfo is built from the app key, redirect URL and scope list, and is used only when
        // authorizeSina creates ssoHandler.
        authInfo = new com.sina.weibo.sdk.auth.b(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        /*
        1.检查本地是否有token，如果有，初始化IWeiboAPI
         */
        com.sina.weibo.sdk.auth.a_2 savedToken;
        if (this == null) {
            savedToken = null;
        } else {
            // 读取本地保存的新浪微博token
            savedToken = new com.sina.weibo.sdk.auth.a_2();
            // The saved Sina token is rebuilt from the uid, access_token and expires_in entries;
            // absent entries become empty strings and 0.
            SharedPreferences tokenPref = getSharedPreferences("com_sina_weibo_sdk_android", Context.MODE_APPEND);
            savedToken.a(tokenPref.getString("uid", ""));
            savedToken.b(tokenPref.getString("access_token", ""));
            savedToken.a(tokenPref.getLong("expires_in", 0L));
        }
		accessToken = savedToken;
        // weiboShareApi is created here only when accessToken.a() holds; otherwise it stays null
        // until shareToSina creates it. The launch intent is passed to it only when the activity
        // is being recreated from saved state.
        if(accessToken.a()){
        	weiboShareApi = com.sina.weibo.sdk.api.a.r.a(this, "YOUR_WEIBO_APP_KEY");
        	weiboShareApi.d(); 
	        if (savedInstanceState != null) {  
	        	weiboShareApi.a(getIntent(), this); 
	        } 
        }
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = com.tencent.mm.sdk.openapi.n.a(this, "YOUR_WECHAT_APP_ID");
        // wxApi and tencentApi are created for every category, because onClick, onNewIntent and
        // the one-shot branch all rely on them. The launch intent goes to wxApi with this activity
        // as the callback.
        wxApi.a(getIntent(), this);
        //QQ
        qqAuth = com.tencent.connect.auth.q.a("YOUR_QQ_APP_ID", this.getApplicationContext());
        tencentApi = com.tencent.tauth.c.a("YOUR_QQ_APP_ID", this);
        // Category "1" is the button page: each button routes to onClick.
        if("1".equals(category)) {
            setActionBarTitle(R.string.wx_entry_title);
            setTitleBarContentView(R.layout.activity_ximagine_webchat_new);
            com.a.a_2.a(getApplicationContext(), "100520", "WXEntryActivity");
            wechatFriendLayout = (RelativeLayout)findViewById(R.id.send_to_wechat_button);
            wechatMomentsLayout = (RelativeLayout)findViewById(R.id.send_to_wxmoments_button);
            sinaLayout = (RelativeLayout)findViewById(R.id.send_to_sina_button);
            //腾讯微博
            tencentWeiboLayout =(RelativeLayout)findViewById(R.id.send_to_tencent_weibo);
            qqLayout = (RelativeLayout) findViewById(R.id.send_to_qq_claimer_button);

            wechatFriendLayout.setOnClickListener(this);
            wechatMomentsLayout.setOnClickListener(this);
            sinaLayout.setOnClickListener(this);
            tencentWeiboLayout.setOnClickListener(this);
            qqLayout.setOnClickListener(this);
        } else if ("2".equals(category)) {
            // Category "2" is the web page with a share popup.
            setContentView(R.layout.progressive_layout);
            progressBar = (ProgressBar) findViewById(R.id.progressbar);
            closeButton = findViewById(R.id.iv_close);
            shareAnchorView = findViewById(R.id.btn_share);
            popupView = LayoutInflater.from(WXEntryActivity.this).inflate(R.layout.popup_share, null);
            sharePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // A background drawable, together with outside-touchable and focusable, lets the popup
            // close on an outside touch or the back key.
            sharePopup.setBackgroundDrawable(new BitmapDrawable());
            sharePopup.setOutsideTouchable(true);
            sharePopup.setFocusable(true);
            shareCircleText = (TextView) popupView.findViewById(R.id.tv_sharetimeline);
            shareCircleText.setText("分享朋友圈");
            shareFriendText = (TextView) popupView.findViewById(R.id.tv_sharewechat);
            shareFriendText.setText("分享朋友");
            hiddenText = (TextView) popupView.findViewById(R.id.tv_sharesinaweibo);
            // Only the two WeChat entries are used; the Sina entry of the shared popup layout is
            // hidden.
            hiddenText.setVisibility(View.GONE);
            shareCircleText.setOnClickListener(new WxTimelineShareClickListener(this));
            shareFriendText.setOnClickListener(new WxShareClickListener(this));
            shareAnchorView.setOnClickListener(new SharePopupListener(this));
            closeButton.setOnClickListener(this);
            getIntent().getExtras();
            if (mainPageUrl == null) {
                finish();
            }
            webView = (WebView) findViewById(R.id.webview);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);

            getApplicationContext();
            String jStuCode = OBMainApp.currentUser.jStuCode;
            // The student code is appended as the uid query parameter, so page "p" and code "42"
            // give "p?uid=42".
            String newUrl = mainPageUrl + "?uid=" + jStuCode;
            webView.loadUrl(newUrl);
            webView.setWebViewClient(new WebViewUrlClient(this, (byte) 0));
            webView.setWebChromeClient(new WebProgressChromeClient(this, (byte) 0));
        }else {
            // flagA lets the one-shot share run once. It is cleared before sharing, so a later
            // onCreate that finds it false only finishes, or stays open for Sina categories.
            if (OBMainApp.flagA){
                OBMainApp.flagA = false;
                if("sina".equals(category)) {
                    // Both Sina categories take the same path; shareToSina picks the text by
                    // category.
                    shareChannel = 10002;
                    authorizeSina();
				}else if("bel_sina".equals(category)){
					shareChannel = 10002;
					authorizeSina();
				}else if("bel_friends".equals(category)){
					// Moments shares need wxApi.b() to reach TIMELINE_SUPPORTED_VERSION, while
					// friend shares ("bel_weixin", "weixin") skip that check. The number passed is
					// 1 for moments and 2 for friends, the same numbering sendWebpageToWeChat
					// uses.
					if(wxApi.a()) {
	                    if(wxApi.b()>= TIMELINE_SUPPORTED_VERSION) {
	                        wxApi.a("YOUR_WECHAT_APP_ID");
	                        ImageLoader.getInstance().loadImage(shareImageUrl, new ShareImageLoadListener
	                            (this, 1, getResources().getString(R.string.belle_japanese_share_url),
	                                getResources().getString(R.string.belle_japanese_share_title),
	                                getResources().getString(R.string.belle_japanese_share_content)));
	                    } else {
	                        Toast.makeText(this, getString(R.string.wechat_limit), Toast.LENGTH_LONG).show();
	                    }
	                } else {
	                    Toast.makeText(this, getString(R.string.no_wechat), Toast.LENGTH_LONG).show();
	                }
				}else if("bel_weixin".equals(category)){
					if(wxApi.a()) {
	                        wxApi.a("YOUR_WECHAT_APP_ID");
	                        ImageLoader.getInstance().loadImage(shareImageUrl, new ShareImageLoadListener
	                            (this, 2,getResources().getString(R.string.belle_japanese_share_url),
	                                    getResources().getString(R.string.belle_japanese_share_title),
	                                    getResources().getString(R.string.belle_japanese_share_content)));
	                    } else {
	                        Toast.makeText(this, getString(R.string.no_wechat), Toast.LENGTH_LONG).show();
	                    }
				}else if("weixin".equals(category)){
                    if(wxApi.a()) {
                        wxApi.a("YOUR_WECHAT_APP_ID");
                        // The title and description come from the "shareContext" and
                        // "shareContent" extras, and a missing extra is passed as null.
                        ImageLoader.getInstance().loadImage(shareImageUrl, new ShareImageLoadListener
                            (this, 2, shareJumpUrl,  getIntent().getStringExtra("shareContext"), getIntent().getStringExtra("shareContent")));
                    } else {
                        Toast.makeText(this, getString(R.string.no_wechat), Toast.LENGTH_LONG).show();
                    }
				}else if("friends".equals(category)){
					if(wxApi.a()){
						if(wxApi.b()>= TIMELINE_SUPPORTED_VERSION) {
	                        wxApi.a("YOUR_WECHAT_APP_ID");
	                        ImageLoader.getInstance().loadImage(shareImageUrl, new ShareImageLoadListener
	                            (this, 1, shareJumpUrl,  getIntent().getStringExtra("shareContext"), getIntent().getStringExtra("shareContent")));
                        } else {
                            Toast.makeText(this, getString(R.string.wechat_limit), Toast.LENGTH_LONG).show();
                        }
					}else{
						Toast.makeText(this, getString(R.string.no_wechat), Toast.LENGTH_LONG).show();
					}
				}
            }
            // Sina categories keep the activity open, because the authorization result arrives
            // through onActivityResult and the share result through onNewIntent. Every other
            // category finishes here, even after starting a WeChat share.
            if(!"sina".equals(category) && !"bel_sina".equals(category) ) {
                finish();
            }
        }
    }

	/**
	 * Shares at once when the saved token passes accessToken.a(). Otherwise it creates ssoHandler
	 * with authInfo and registers a WeiboAuthListener; onActivityResult later forwards results to
	 * that ssoHandler.
	 */
	private void authorizeSina(){
    	// 如果有过授权的话，直接分享
        if (accessToken.a()) {
        	shareToSina();
        } else {
        	/*
        	2.如果没有过授权的话，就添加认证回调，提示进行认证
        	 */
        	ssoHandler = new com.sina.weibo.sdk.auth.a.a_2(this, authInfo);
        	ssoHandler.a(new WeiboAuthListener(this));
        }
	}
	
	/**
	 * Sends a text-only Weibo message through weiboShareApi, creating it first when onCreate did
	 * not. One of two message and request types is chosen by supportApiLevel.
	 */
	final void shareToSina(){
		if (null == weiboShareApi) {
			//初始化SDK
			weiboShareApi = com.sina.weibo.sdk.api.a.r.a(WXEntryActivity.this, "YOUR_WEIBO_APP_KEY");
			//注册第三方应用
	        weiboShareApi.d();
        } 
		
		// When weiboShareApi.a() is false, a WeiboShareCancelListener is registered before
		// continuing.
		boolean b = weiboShareApi.a();
		if (!b) {
			weiboShareApi.a(new WeiboShareCancelListener(WXEntryActivity.this));
		}
		try{
	        // If a(true) is false, nothing is sent and no message is shown; if b() is false, only
	        // the sina_not_open toast appears.
	        if (weiboShareApi.a(true)) {
	        	if (weiboShareApi.b()) {
	                final int supportApiLevel = weiboShareApi.c();
	                // At 10351 or above the message type i is sent with request l; below it, h is
	                // sent with request j. Text selection is the same in both branches, so a
	                // change to one must be repeated in the other.
	                if (supportApiLevel >= 10351) {
	                    com.sina.weibo.sdk.api.i weiboMessage = new com.sina.weibo.sdk.api.i();
	                    TextObject textObject  = new TextObject();
	                    // For "sina" the text is the shareContent extra followed directly by
	                    // shareJumpUrl with no separator; "bel_sina" and every other category use
	                    // fixed string resources.
	                    if("sina".equals(category)){
					    	 textObject.g = getIntent().getStringExtra("shareContent")+shareJumpUrl;
					    } else if ("bel_sina".equals(category)){
					    	textObject.g = getResources().getString(R.string.belle_japanese_share_content);
					    } else {
					     	 textObject.g = getResources().getString(R.string.share_app_message);
					    }
	                    weiboMessage.a = textObject;
	                    com.sina.weibo.sdk.api.a.l request = new com.sina.weibo.sdk.api.a.l();
	                    // The request string is the current time in milliseconds, so successive
	                    // requests differ.
	                    request.a = String.valueOf(System.currentTimeMillis());
	                    request.b = weiboMessage;
	                    weiboShareApi.a(request);//发送请求消息到微博，唤起微博分享界面
	                } else {
	                    com.sina.weibo.sdk.api.h weiboMessage = new com.sina.weibo.sdk.api.h();
	                    TextObject textObject  = new TextObject();
					    if("sina".equals(category)){
					    	 textObject.g = getIntent().getStringExtra("shareContent")+shareJumpUrl;
					    } else if ("bel_sina".equals(category)){
					    	textObject.g = getResources().getString(R.string.belle_japanese_share_content);
					    } else {
					     	 textObject.g = getResources().getString(R.string.share_app_message);
					    }
	                    weiboMessage.a = textObject;
	                    com.sina.weibo.sdk.api.a.j request = new com.sina.weibo.sdk.api.a.j();
	                    request.a = String.valueOf(System.currentTimeMillis());
	                    request.b = weiboMessage;
	                    weiboShareApi.a(request);//发送请求消息到微博，唤起微博分享界面
	                }
	            } else {
	                Toast.makeText(WXEntryActivity.this, R.string.sina_not_open, Toast.LENGTH_SHORT).show();
	            }        
	        }
    	}catch (com.sina.weibo.sdk.a.d e) {
            // Only com.sina.weibo.sdk.a.d is caught: its trace is printed and its message shown as
            // a long toast. Other exceptions propagate.
            e.printStackTrace();
            Toast.makeText(WXEntryActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
	}

    /**
     * 把网页分享到微信，scene为1时发到朋友圈，为2时发给好友
     */
    static void sendWebpageToWeChat(WXEntryActivity activity, int scene, String webpageUrl, String title,
            String description, Bitmap bitmap) {
        // Builds a webpage message with the given thumbnail and sends it through the activity's
        // wxApi, then finishes the activity whatever the send returns.
        WXWebpageObject webpage = new WXWebpageObject();
        com.tencent.mm.sdk.openapi.j request = new com.tencent.mm.sdk.openapi.j();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        message.setThumbImage(bitmap);
        // The prefixed time string keeps each request distinct.
        request.a = "webpage" + System.currentTimeMillis();
        request.b = message;
        // Scene 1 sets c_3 to 1 and scene 2 sets it to 0; any other scene leaves c_3 at its
        // default.
        if (scene == 1) {
            request.c_3 = 1;
        } else if (scene == 2) {
            request.c_3 = 0;
        }
        activity.wxApi.a(request);
        activity.finish();
    }

    /**
     * Packs a fixed title, summary, target URL, one image URL and requestType as "req_type" into a
     * Bundle. It hands them to a TencentLoginRunnable started on a new thread, off the main
     * thread.
     */
    static void shareToQQ(WXEntryActivity activity) {
        Bundle params = new Bundle();
        params.putInt("req_type", activity.requestType);
        params.putString("title", "同学app");
        params.putString("summary", "同学app非常完美");
        params.putString("targetUrl", "http://www.sina.com.cn/");
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add("http://www.sinaimg.cn/dy/slidenews/2_img/2014_12/730_1209278_514410.jpg");
        params.putStringArrayList("imageUrl", imageUrls);
        new Thread(new TencentLoginRunnable(activity, activity, params)).start();
    }

    /**
     * Marks WeChat as the active channel so the next onNewIntent forwards to wxApi; the return
     * value equals the stored code.
     */
    static int setWeChatChannel(WXEntryActivity activity) {
        activity.shareChannel = 10001;
        return 10001;
    }

    /**
     * Grants the share reward at most five times a day, tracked in the "shareAstrict" preferences.
     * A new day resets the count to 1 and rewards; counts 1 to 4 reward and increment; a count of
     * 5 shows the limit toast. For example, five shares in a day reward and leave counts 1 to 5,
     * and the sixth sees 5 and is refused.
     */
    public final void awardShareCredit() {
        SharedPreferences shareDate = getSharedPreferences("shareAstrict", Context.MODE_WORLD_READABLE);
        int counts = shareDate.getInt("QQshare", 0);
        int currentDate = shareDate.getInt("currentDate", 0);
        int currentMonth = shareDate.getInt("currentMonth", -1);
        SharedPreferences.Editor editor = shareDate.edit();
        Calendar clendar = Calendar.getInstance();
        clendar.setTime(new Date(System.currentTimeMillis()));
        // Year times 12 plus the month gives one number per calendar month, so the same day of the
        // month in another month still counts as a new day. The -1 default forces a reset on first
        // use.
        int thisMonth = clendar.get(Calendar.YEAR) * 12 + clendar.get(Calendar.MONTH);
        if (currentDate != clendar.get(Calendar.DATE) || currentMonth != thisMonth){
            editor.putInt("QQshare", 1);
            editor.putInt("currentDate", clendar.get(Calendar.DATE));
            editor.putInt("currentMonth", thisMonth);
            CopperHelper.addCopper(WXEntryActivity.this, "  分享成功，恭喜您获得 3  学豆  ");
        }else if (counts < 5) {
            CopperHelper.addCopper(WXEntryActivity.this, "  分享成功，恭喜您获得 3  学豆  ");
            editor.putInt("QQshare", ++counts);
        }else {
            // The limit branch shows a custom centred toast; the editor holds no changes here, so
            // the final commit writes nothing new.
            View toastView = getLayoutInflater().inflate(R.layout.activity_cronview_toast, null);
            TextView commlText = (TextView) toastView.findViewById(R.id.course_description);
            commlText.setText("已达到分享上限");
            Toast toast = new Toast(WXEntryActivity.this);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastView);
            toast.show();
        }
        editor.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Returning intents go to the SDK that started the share: Sina for 10002, and WeChat for
        // 10001, which also replaces the activity's intent. Any other channel ignores them.
        if (shareChannel == 10002){
            weiboShareApi.a(intent, this);
        } else
         if (shareChannel == 10001){
            this.setIntent(intent);
            wxApi.a(intent, this);
        }
    }

	/****************  第三方  ****************/
    private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;
    /**
     * Created in onCreate and used by the QQ button.
     */
    com.tencent.tauth.c tencentApi;
    /**
     * Created in onCreate; sendWebpageToWeChat also uses it through the activity reference.
     */
    com.tencent.mm.sdk.openapi.e wxApi;
    /****************  end  ****************/
    
	@Override
	public void onClick(View view) {
        Bundle params;
		// Every share button except QQ first records its channel in shareChannel, then checks
		// WeChat availability or the stored token before starting the share.
		switch(view.getId()) {
		case R.id.send_to_wechat_button:
			shareChannel = 10001;
            if(wxApi.a()) {
                wxApi.a("YOUR_WECHAT_APP_ID");
                // The friend share uses number 2 with no version check; the moments share below
                // uses 1 and needs TIMELINE_SUPPORTED_VERSION.
                ImageLoader.getInstance().loadImage(shareImageUrl, new ShareImageLoadListener
                        (this,2,shareJumpUrl,  getResources().getString(R.string.ximagine_title), getResources().getString(R.string.ximagine_content)));
            }else{
            	Toast.makeText(this, getString(R.string.no_wechat), Toast.LENGTH_LONG).show();
            }
            break;
        case R.id.send_to_wxmoments_button:
        	shareChannel = 10001;
            if (wxApi.a()) {
                if(wxApi.b()>= TIMELINE_SUPPORTED_VERSION) {
                    wxApi.a("YOUR_WECHAT_APP_ID");
                    ImageLoader.getInstance().loadImage(shareImageUrl, new ShareImageLoadListener
                            (this,1,shareJumpUrl,  getResources().getString(R.string.ximagine_title), getResources().getString(R.string.ximagine_content)));
                } else {
                    Toast.makeText(this, getString(R.string.wechat_limit), Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, getString(R.string.no_wechat), Toast.LENGTH_LONG).show();
            }
            break;
        case R.id.send_to_sina_button:
			shareChannel = 10002;
			authorizeSina();
            break;
            //腾讯微博
            case R.id.send_to_tencent_weibo:
			shareChannel = 10003;
			
			// An empty or missing ACCESS_TOKEN starts Tencent Weibo authorization with the APP_KEY
			// and APP_KEY_SEC properties; APP_KEY must parse as a decimal long, or Long.valueOf
			// throws. With a token present, SendTCWebChat opens directly.
			tencentAccessToken = com.tencent.weibo.sdk.android.a.b.j.a(this.getApplicationContext(), "ACCESS_TOKEN");
			if(tencentAccessToken == null || "".equals(tencentAccessToken)){
				long appid = Long.valueOf(com.tencent.weibo.sdk.android.a.b.j.a().getProperty("APP_KEY"));
				String appkey = com.tencent.weibo.sdk.android.a.b.j.a().getProperty("APP_KEY_SEC");
				TencentWeiboAuthListener tencentWeiboAuthListener 
					= new TencentWeiboAuthListener(this, 
							this.getApplicationContext());
				com.tencent.weibo.sdk.android.component.sso.a_2.a(this,appid,appkey,tencentWeiboAuthListener);
				com.tencent.weibo.sdk.android.component.sso.a_2.a(this,"");
        	}else{
        		Intent intent = new Intent(WXEntryActivity.this,SendTCWebChat.class);
				startActivity(intent);
			}
            break;
        case R.id.send_to_qq_claimer_button:
            // The QQ bundle uses the ximagine strings, shareJumpUrl and a fixed image URL, and a
            // TencentLoginFinishListener is passed as the listener.
            params = new Bundle();
            params.putString("title", getResources().getString(R.string.ximagine_title));
            params.putString("summary", getResources().getString(R.string.ximagine_content));//摘要
            params.putString("targetUrl", shareJumpUrl);//内容地址
            params.putString("imageUrl", "http://share.example/img_learningbar_laucher.png");
            params.putString("appName", "同学");

            tencentApi.a(WXEntryActivity.this, params, new TencentLoginFinishListener(this, (byte) 0));
            break;
		case R.id.iv_close:
            finish();
			break;
        default:
            break;
        }
	}

    // 新浪微博分享结果回调
    @Override
    public final void a(com.sina.weibo.sdk.api.a.e response) {
        // Code 0 shows success and calls awardShareCredit, 1 reports a cancel, and 2 reports
        // failure with response.c appended; any other code is ignored with no message.
        switch (response.b) {
            case 0:
                Toast.makeText(this, R.string.weibosdk_sina_toast_share_success, Toast.LENGTH_LONG).show();
                this.awardShareCredit();
                break;
            case 1:
                Toast.makeText(this, R.string.weibosdk_sina_toast_share_canceled, Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(this, getString(R.string.weibosdk_sina_toast_share_failed) + "Error Message: " + response.c, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    // 微信分享结果回调
    @Override
    public final void a(com.tencent.mm.sdk.openapi.b baseResponse) {
        int result = R.string.errcode_unknown;
        // Only code 0 awards credit, and every code, unknown ones included, ends in one long
        // toast.
        switch (baseResponse.a)
        {
            case 0:
                result = R.string.errcode_success;
                this.awardShareCredit();
                break;
            case -2:
                result = R.string.errcode_cancel;
                break;
            case -4:
                result = R.string.errcode_deny;
                break;
            default:
                result = R.string.errcode_unknown;
                break;
        }
        Toast.makeText(this, result, Toast.LENGTH_LONG).show();
    }

    /**
     * 重写后退键，网页模式下弹出退出确认
     * */
    @Override
    public boolean onKeyDown(int code , KeyEvent event){
    	// Back asks for confirmation only in web-page mode (category "2"), and exitListener
    	// handles the answer. Returning true consumes the key so the activity does not close
    	// first.
    	if (code == KeyEvent.KEYCODE_BACK && "2".equals(category)){
    		CommonUiUtils.getInstance().showWarningDialog(this, "确认退出？", exitListener);
    		return true;
    	}    	
    	return super.onKeyDown(code, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // Any result reaches ssoHandler first when it exists; the activity then finishes whatever
        // the request code.
        if(ssoHandler != null) {
        	ssoHandler.a(requestCode, resultCode, data);
        }
        finish();
	}

    @Override
    protected void onPause() {
        super.onPause();
        // onPause and onResume call the same two helper classes in matching pairs, with the page
        // name "WXEntryActivity".
        com.umeng.a.a_2.a(this);
        com.a.a_2.d(getApplicationContext());
        com.a.a_2.b(getApplicationContext(), "WXEntryActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.umeng.a.a_2.b(this);
        com.a.a_2.e(getApplicationContext());
        com.a.a_2.a(getApplicationContext(), "WXEntryActivity");
    }
}
