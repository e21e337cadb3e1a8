/*
 * Builds one inflated view holding a progress bar and a WebView, and loads into it a course,
 * resource or forum page chosen by pageType and addressed by the current user's student code. The
 * constructor inflates the layout and runs setup at once, so the page starts loading as soon as it
 * is created, and getRootView hands the view to the activity's tabs. The two client classes read
 * this object's activity, pageType and progressBar fields. clearPage and goBackIfPossible later
 * act on the same WebView.
 */
package cn.com.obdarix.tx.activity.lesson.moodleLesson;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.utils.CityCodes;

public final class MoodleDetailWebPage  {
    TXMoodleLessonDetailActivity activity;
    private WebView webView;
    private View rootView;
    private String baseUrl = "http://203.0.113.10/";
    private String coursePath = "course/view/";
    private String resourcePath = "resource/view/";
    private String forumPath = "forum/view/";
    private TXLessonInfo lessonInfo;
    private String stuCode = null;
    private String campusCode = null;
    /**
     * One of "PE", "Refs" or "Speak", compared ignoring case; it picks the URL path and whether a
     * loading indicator is shown.
     */
    String pageType;
    ProgressBar progressBar;
    
    public MoodleDetailWebPage(Activity activity, TXLessonInfo lessonInfo, String pageType) {
    	// The activity must be a TXMoodleLessonDetailActivity; any other Activity fails this cast.
    	this.activity = (TXMoodleLessonDetailActivity) activity;
		LayoutInflater inflater = (LayoutInflater) this.activity.getLayoutInflater();
		// Inflated with no parent, so the view is attached only when the activity places it in a
		// tab.
		rootView= inflater.inflate(R.layout.tx_moodle_detail_web_layout, null);
    	this.lessonInfo = lessonInfo;
    	this.pageType = pageType;
    	setupWebView();
    } // constructor
    
    private void setupWebView() {
		progressBar = (ProgressBar) rootView.findViewById(R.id.load_data_progress);
        webView = (WebView) rootView.findViewById(R.id.moodle_detail_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MoodleDetailWebViewClient(this));
        webView.setWebChromeClient(new MoodleDetailChromeClient(this));

		activity.getApplicationContext();
		stuCode = OBMainApp.currentUser.jStuCode;
		
		// Only a 13-character student code is accepted; a null or differently sized code skips
		// loading and shows a toast, leaving the WebView blank.
		if(stuCode!=null&&stuCode.length()==13) {
			// look up the campus code for characters 2-4 of the student code
			String cityId = stuCode.substring(2, 5);
			// Every row is checked without stopping, so if several rows share the id, the last
			// match sets campusCode. For the code "1512345678901", substring(2, 5) gives "123".
			for(int i=0; i<CityCodes.provinceCodes.length; i++)
				if(cityId.equalsIgnoreCase(CityCodes.provinceCodes[i][0]))
					campusCode = CityCodes.provinceCodes[i][1];
			
			// With no matching row the page stays empty; for PE the loading indicator has not been
			// shown yet at this point, so nothing is left to cancel.
			if (campusCode == null) {
				Toast.makeText(this.activity, "非电大学生，不能访问该页面！", Toast.LENGTH_SHORT).show();
				return;
			} // if

			String url = "";
			String lessonID = lessonInfo.jLessonID;
			// Inside this branch the code is already 13 characters long, so only the "15" prefix
			// decides: lesson id "200" becomes "151200".
			if (stuCode !=null && stuCode.length() ==13 && stuCode.startsWith("15"))
				// student codes starting with "15" use lesson ids prefixed with "151"
				lessonID = "151" + lessonID;		
			
			// Only the PE page shows the loading indicator, and its chrome client cancels it once
			// progress reaches 100. All three URLs take the form base + path +
			// campusCode/lessonID/stuCode; an unrecognised pageType leaves url empty and loads
			// that.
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
				Toast.makeText(this.activity, 
								"非电大学生，不能访问该页面！", 
								Toast.LENGTH_SHORT).show();
		
    } // setupWebView
    
    public final View getRootView() {
    	return rootView;
    } // getRootView
    
    // ---------------------------------------------------------------------------------------------
    
    public final void clearPage() {
    	// Replaces the content with an empty HTML document and keeps the WebView itself; the exit
    	// dialog calls this on all three pages before finishing.
    	webView.loadData("", "text/html; charset=UTF-8", null);
    } // clearPage
    
    public final boolean goBackIfPossible() {
    	// Returns true when it used up a step of the WebView history, which lets the activity skip
    	// its own back handling.
    	if(this.webView.canGoBack()) {
    		this.webView.goBack();
    		return true;
    	} // if
    	
    	return false;
    } // goBackIfPossible

} // class MoodleDetailWebPage
