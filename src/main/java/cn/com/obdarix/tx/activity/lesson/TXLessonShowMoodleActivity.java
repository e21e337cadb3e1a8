/*
 * Opens a course's web site in a WebView, already logged in as the current student. onCreate
 * builds the entry URL from the lesson's redirect type. Type 0 builds a redirect URL with
 * username, courseid and secretstring, and type 1 builds a login URL with username, userpass and
 * returnurl. In both cases the secret is md5Token of the student code plus a fixed suffix. Any
 * other type, or a type 1 lesson whose id is not five characters, leaves the URL null and shows a
 * toast. Toolbar buttons and the back key step through the page history.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 教学辅助——课程网页
 *
 */
public class TXLessonShowMoodleActivity extends OBLServiceMainActivity implements View.OnClickListener {

    ProgressBar progressBar;
    private WebView webView;
    private View backButton;
    private ImageView goBackButton;
    private ImageView goForwardButton;
    private TXLessonInfo lessonInfo;


    /**
     * Returns a 16-character slice of the MD5 hex digest of the UTF-8 bytes of token.
     */
    private static String md5Token(String token) {
        MessageDigest mdInst = null;

        try {
            mdInst = MessageDigest.getInstance("MD5");
            mdInst.reset();
            mdInst.update(token.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException excp) {
            System.out.println("NoSuchAlgorithmException caught!");
            // If MD5 is unavailable, the whole process exits.
            System.exit(-1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        byte[] md = mdInst.digest();
        StringBuffer sb = new StringBuffer();

        for(int i = 0; i < md.length; i++) {
            // Pads single-digit hex so each byte yields two characters, for example byte 0x0a
            // gives "0a" and the full digest gives 32 characters.
            if(Integer.toHexString(0xFF & md[i]).length() == 1) {
                sb.append("0").append(Integer.toHexString(0xFF & md[i]));
            }
            else {
                sb.append(Integer.toHexString(0xFF & md[i]));
            }
        }

        // Keeps characters 8 through 23, the middle 16 of the 32.
        return sb.substring(8, 24).toString();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() ==  R.id.backView) {
            this.finish();
        } else if (view.getId() ==  R.id.goBackBtn) {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (view.getId() ==  R.id.goForwardView) {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content view is set, so this precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setClassName(this);
        setContentView(R.layout.activity_lesson_moodle_webview);

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        backButton = findViewById(R.id.backView);
        goBackButton = (ImageView) findViewById(R.id.goBackBtn);
        goForwardButton = (ImageView) findViewById(R.id.goForwardView);
        backButton.setOnClickListener(this);
        goBackButton.setOnClickListener(this);
        goForwardButton.setOnClickListener(this);

        // The intent must carry a TXLessonInfo under "lessonInfo".
        lessonInfo = (TXLessonInfo)getIntent().getExtras().getSerializable("lessonInfo");
        webView = (WebView) this.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        String url = null;
        switch (lessonInfo.jRedirectType) {
            case 0: // moodle
            {
                if (! lessonInfo.jRedirectUrl.endsWith("/")) {
                    lessonInfo.jRedirectUrl = lessonInfo.jRedirectUrl + "/";
                }
                url = lessonInfo.jRedirectUrl + "moodleInterface/appRedirectMoodle.php";
                String authUrl = url + "?username=%s&courseid=%s&secretstring=%s";
                getApplicationContext();
                // OBMainApp.currentUser must be set before this screen opens.
                String stuCode = OBMainApp.currentUser.jStuCode;
                String token = null;
                String courseId = null;
                token = md5Token(stuCode + "YOUR_MOODLE_SALT");

                courseId = lessonInfo.jLessonID;

                // 特殊处理
                if (courseId.equals("02970") && lessonInfo.jRedirectUrl.contains("http://courses.example")) {
                    // Turns the course id into "02970_" plus characters 2 to 4 of the student
                    // code, for example code "1234567" gives "02970_345". The code must have at
                    // least five characters.
                    courseId = "02970_" + stuCode.substring(2, 5);
                }

                // The format fills username, courseid and secretstring in that order.
                url = String.format(authUrl, new Object[]{stuCode, courseId, token});
            } break;

            case 1: // self site
            {

                // Lesson ids that are not exactly five characters leave url null, which triggers
                // the toast below.
                if (lessonInfo.jLessonID.length() != 5) {
                    break;
                }

                if (! lessonInfo.jRedirectUrl.endsWith("/")) {
                    lessonInfo.jRedirectUrl = lessonInfo.jRedirectUrl + "/";
                }
                url = lessonInfo.jRedirectUrl;

                url += "InSiteLogin.aspx";
                String authUrl = url + "?username=%s&userpass=%s&loginType=1&returnurl=%s";
                getApplicationContext();
                String stuCode = OBMainApp.currentUser.jStuCode;
                String token = md5Token(stuCode + "YOUR_SITE_SALT");
                String courseId = lessonInfo.jLessonID;
                // Here the token fills userpass and the lesson id fills returnurl.
                url = String.format(authUrl, new Object[]{stuCode, token, courseId});

            } break;

            default:
            break;
        }
        if (url == null) {
            Toast.makeText(this, "无法跳转到指定网页", Toast.LENGTH_SHORT).show();
        }

        // 只记录不含登录参数的地址
        Log.d("dev --- ", "URL = " + (url != null ? url.split("\\?")[0] : null));
        if (url != null) {
            //设置浏览器与web交互方式
            webView.loadUrl(url);
            webView.setWebViewClient(new MoodleWebViewClient(this));
            webView.setWebChromeClient(new MoodleChromeClient(this));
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the web history first and leaves the activity only when there is no earlier
        // page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (webView.canGoBack())) {
            webView.goBack();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

}
