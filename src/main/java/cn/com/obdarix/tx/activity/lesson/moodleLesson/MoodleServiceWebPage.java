/*
 * Loads a course, resource or forum page into a WebView for the service activity, built the same
 * way as the lesson detail page but from a lesson name and id passed in directly. Setup runs from
 * the constructor, so loading starts on creation, and the inflated layout's root is itself the
 * WebView that getRootView returns. Unlike the detail page, there is no progress bar, zooming is
 * turned off and the lesson id is used without any prefix.
 */
package cn.com.obdarix.tx.activity.lesson.moodleLesson;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.utils.CityCodes;

public final class MoodleServiceWebPage  {
    OBLServiceMainActivity activity;
    private WebView webView;
    private String baseUrl = "http://203.0.113.10/";
    private String coursePath = "course/view/";
    private String resourcePath = "resource/view/";
    private String forumPath = "forum/view/";
    private String lessonName;
    private String lessonId;
    private String stuCode = null;
    private String campusCode = null;
    String pageType;
    
    public MoodleServiceWebPage(Activity activity, String lessonName, String pageType, String lessonId) {
    	// The activity must be an OBLServiceMainActivity; any other Activity fails this cast.
    	this.activity = (OBLServiceMainActivity) activity;
    	this.lessonName = lessonName;
    	this.lessonId = lessonId;
    	this.pageType = pageType;
    	setupWebView();
    } // constructor
    
    private void setupWebView() {
		// The layout's root view is cast straight to WebView, so the layout must have a WebView at
		// its root.
		webView = (WebView) this.activity.getLayoutInflater().inflate(R.layout.tx_moodle_service_web_layout, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MoodleServiceWebViewClient(this));
        webView.setWebChromeClient(new MoodleServiceChromeClient(this));

		activity.getApplicationContext();
		stuCode = OBMainApp.currentUser.jStuCode;
		
		// A code that is null or not 13 characters long loads nothing and shows a toast.
		if(stuCode!=null&&stuCode.length()==13) {
			// look up the campus code for characters 2-4 of the student code
			String cityId = stuCode.substring(2, 5);
			// Characters 2 to 4 of the code are matched against the first column, and the last
			// matching row wins.
			for(int i=0; i<CityCodes.provinceCodes.length; i++)
				if(cityId.equalsIgnoreCase(CityCodes.provinceCodes[i][0]))
					campusCode = CityCodes.provinceCodes[i][1];
			
			if (campusCode == null) {
				Toast.makeText(this.activity, "非电大学生，不能访问该页面！", Toast.LENGTH_SHORT).show();
				return;
			} // if

			String url = "";
			String lessonID = lessonId;
			
			// Only PE shows the loading indicator, which MoodleServiceChromeClient cancels at 100
			// percent progress; an unrecognised pageType loads an empty url.
			if(this.pageType.equalsIgnoreCase("PE")) {
				activity.showLoadingProgress(activity, R.string.tx_moodle_web_loading);
				url = baseUrl + coursePath + campusCode + '/' + lessonID + '/' + stuCode;
			} // if
			else if(this.pageType.equalsIgnoreCase("Refs"))
				url = baseUrl + resourcePath + campusCode + '/' + lessonID + '/' + stuCode;
			else if(this.pageType.equalsIgnoreCase("Speak"))
				url = baseUrl + forumPath + campusCode + '/' + lessonID + '/' + stuCode;
			
			Log.i("web --- ", "= url = " + url);
			webView.loadUrl(url);
		} // if
		else
			Toast.makeText(this.activity, "非电大学生，不能访问该页面！", Toast.LENGTH_SHORT).show();
		
    } // setupWebView
    
    public final View getRootView() {
    	return webView;
    } // getRootView
    
    // ---------------------------------------------------------------------------------------------
        
    public final boolean goBackIfPossible() {
    	// Returns true only when the WebView had history to go back into.
    	if(this.webView.canGoBack()) {
    		this.webView.goBack();
    		return true;
    	} // if
    	
    	return false;
    } // goBackIfPossible

} // class MoodleServiceWebPage
