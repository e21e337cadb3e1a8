/*
 * Shows the current user's scores one term at a time. onCreate binds the score list to scoreList
 * through termScoreAdapter and sends the share-board request. initLoadData asks the service for
 * the term list unless isReload is set. receiveResponse then fills termList, marks its first entry
 * selected and requests that term's scores. showSharePopup lists the same termList objects through
 * shareScoreAdapter, so the isSelect flags set in receiveResponse are the ones that adapter reads.
 * The separate listener classes, which are given this activity, reach its private members only
 * through the static access methods.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.ProductBean;
import cn.com.obdarix.tx.bean.group.ShareGroupBean;
import cn.com.obdarix.tx.bean.message.UserTermScoreInfo;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.parser.ProductListResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ViewLookup;
import cn.com.obdarix.tx.views.SharePopup;
import cn.com.obdarix.tx.views.adapter_tx.IndexAdapter;
import cn.com.obdarix.tx.views.adapter_tx.ScoreListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyExamActiviity extends OBLServiceMainActivity implements AdapterView.OnItemClickListener {
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	Handler handler = null;
	
	TextView termNameText;//当前选中学期文本
	
	ListView scoreListView;//学期成绩列表
	/**
	 * Term choices for the header and the popup; after each term-list response, element 0 is the
	 * default selection.
	 */
	List<ProductBean> termList = new ArrayList<ProductBean>();//学期选择列表
	ArrayList<ShareGroupBean> shareGroups = new ArrayList<ShareGroupBean>();
	SharePopup sharePopupView;

	//学期选择popup
	
	ListView popupListView;

	private Animation slideAnimation;
	private IndexAdapter shareScoreAdapter=null; 
	ScoreListAdapter termScoreAdapter;
	ShareGroupBean shareGroup;
	
	
	
	PopupWindow popupWindow;
	
	
	/**
	 * This class only hands the list to termScoreAdapter in onCreate; nothing here adds to it.
	 */
	ArrayList<UserTermScoreInfo> scoreList = new ArrayList<UserTermScoreInfo>();
	
	DialogInterface.OnClickListener dialogClickListener =  new MyExamSpeakDialogClickListener(this);
	
	AdapterView.OnItemClickListener itemClickListener = new MyExamShotItemClickListener(this);
	
	/**
	 * Package-level bridges that let the listener classes call this activity's private methods and
	 * fields; each one just forwards to the instance.
	 */
	static void accessLoadTermScore(MyExamActiviity activity, String termCode) {
		activity.loadTermScore(termCode);
	}
	
	static void accessStartArrowAnimation(MyExamActiviity activity) {
		// Always passes false, so the arrow plays rotate_up and the slide branch, which uses
		// popupListView, is skipped.
		activity.startArrowAnimation(false);
	}
	
	static PopupWindow accessClearPopupWindow(MyExamActiviity activity) {
		// Clears the field and always returns null, so a caller can store the result straight into
		// its own reference.
		activity.popupWindow = null;
		return null;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
	}
	
	@Override
	public void receiveResponse(Intent intent, RequestType type, String key,BusinessResponse response) {
		super.receiveResponse(intent, type, key, response);
		// Runs for every response type before the type is checked, closing the progress that
		// initLoadData opened.
		cancelLoadingProgress();
		switch (type) {
		case Get_User_Term:
			ProductListResponse productListResponse = (ProductListResponse)response;
			// Refilled in place because the popup's IndexAdapter holds this same list object.
			termList.clear();
			termList.addAll(productListResponse.getProducts());
			// With no terms the method stops here: no term is selected, no score request is sent
			// and the hint layout is hidden.
			if(termList.isEmpty()) {
				showToast("暂无成绩");
				findViewById(R.id.score_tab_body_hint_layout).setVisibility(View.GONE);
				return;
			}
			
			termNameText.setText(termList.get(0).getName());//设置第一个为选中
			
			// Every flag is cleared before the first one is set, so exactly one term ends up
			// selected.
			for(ProductBean productBean : termList) {
				productBean.isSelect = false;
			}
			termList.get(0).isSelect = true;
	
			// Setting isReload makes later initLoadData calls skip requesting the term list again.
			isReload = true;
			loadTermScore(termList.get(0).getTermCode());//显示第一个学期成绩
			
			break;
		default:
			break;
		}
	}
	
	ViewLookup serviceCallback = new MyExamScoreViewProvider(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setContentView(R.layout.activity_myg_exam);
		handler = new CirclePostHandler(this);
		
		termNameText = (TextView)findViewById(R.id.student_term_text);
		termNameText.setOnClickListener(new MyExamTermDropDownClickListener(this));
		
		scoreListView = (ListView)findViewById(R.id.student_score_list);
		scoreListView.setOnItemClickListener(this);
		termScoreAdapter = new ScoreListAdapter(scoreList,this);
		scoreListView.setAdapter(termScoreAdapter);
		
		findViewById(R.id.back_menu_image).setOnClickListener(new MyExamCloseClickListener(this));
		findViewById(R.id.complete_button).setOnClickListener(new MyExamShareClickListener(this));
		
		// Sent on every onCreate; the term list is requested separately in initLoadData.
		loadShareScoreBoard();
	}
	
	
	/**
	 * 显示分享页
	 */
	public final void showSharePopup() {
		 LayoutInflater layoutInflate = getLayoutInflater();
		 View popView = layoutInflate.inflate(R.layout.popup_share_layout,
				 null, false);
		 // The window is focusable, touchable outside and has a background drawable, so a tap
		 // outside it can dismiss it.
		 popupWindow = new PopupWindow(popView, LayoutParams.MATCH_PARENT,
				 LayoutParams.WRAP_CONTENT, true);
		 popupWindow.setOutsideTouchable(true);
		 popupWindow.setBackgroundDrawable(new BitmapDrawable());
		 popupWindow.setFocusable(true);
		 
		 popupListView = (ListView) popView.findViewById(R.id.popup_learn_exam_list);
		 // popupListView must already be assigned at this point, because startArrowAnimation(true)
		 // runs the slide animation on it.
		 startArrowAnimation(true);
		 popupListView.setOnItemClickListener(new MyExamTermItemClickListener(this));
		 
		 shareScoreAdapter = new IndexAdapter(this, termList);
		 popupListView.setAdapter(shareScoreAdapter);
	}
	
	private void startArrowAnimation(boolean isUp){
		 ImageView arrowImg= (ImageView) findViewById(R.id.student_arrow_image);
		 // true turns the arrow with rotate_down and also slides the list in; false only plays
		 // rotate_up.
		 int rotate = isUp ? R.anim.rotate_down:R.anim.rotate_up;
		 Animation animation=AnimationUtils.loadAnimation(this,rotate);
		 animation.setInterpolator(new LinearInterpolator());
		 // Fill-after keeps the arrow at its end angle instead of snapping back.
		 animation.setFillAfter(true);
		 arrowImg.startAnimation(animation);
		 if(isUp)  {//弹出列表的进入动画
			 slideAnimation = AnimationUtils.loadAnimation(this, R.anim.return_from_right);
			 // The duration from the resource is overridden to one second.
			 slideAnimation.setDuration(1000);
			 slideAnimation.setFillAfter(true);
			 popupListView.startAnimation(slideAnimation);
		 }
	}
	
	
	final void loadShareScoreBoard(){
		RequestSender sender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId",OBMainApp.getInstance().getCurrentUser().jPlatformId);
		sender.send("classmate/score/shareScoreBoardList.json", params, null, 1, new MyExamListener(this));
	}
	
	@Override
	public void initLoadData() {
		super.initLoadData();
		// Skipped once a term list has been handled, since receiveResponse sets isReload.
		if(!isReload){
			showLoadingProgress(this,R.string.please_wait_loading);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId",OBMainApp.getInstance().getCurrentUser().jPlatformId);
			mService.sendRequest(MyExamActiviity.class,RequestType.Get_User_Term,ProductListResponse.class,R.string.tx_sdk_url_get_user_term,params);
		}
	}
	
	private void loadTermScore(String termCode){
		RequestSender sender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId",OBMainApp.getInstance().getCurrentUser().jPlatformId);
		
		// receiveResponse passes the first term's getTermCode value here.
		params.put("term",termCode);
		sender.send("classmate/score/getTermScoreV25.json", params, null, 1, new TermScoreCallback(this));
	}
}
