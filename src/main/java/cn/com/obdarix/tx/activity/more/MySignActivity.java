/*
 * Shows the user's sign-in history in a grid and handles today's sign-in. onCreate binds
 * signAdapter to signList, leaves signButton unselected and unclickable, and calls loadSignList.
 * signToday sends the sign request unless the launching intent says the user has already signed.
 * showSignDialog shows the reward dialog. signButton and signTipButton share one click listener,
 * which is given this activity.
 */
package cn.com.obdarix.tx.activity.more;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLBaseActivity;
import cn.com.obdarix.tx.bean.MySignInfo;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.ActivityStatHelper;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.views.adapter_tx.SignInAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的签到
 *
 */
public class MySignActivity extends OBLBaseActivity {
	final void loadSignList(){
		RequestSender sender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId",OBMainApp.currentUser.jPlatformId);
		sender.send("classmate/user/signUpList.json", params, null, 1, new MySignListCallback(this));
	}

	/**
	 * 今日签到，已签到则只提示
	 */
	static void signToday(MySignActivity activity){
		// The intentboolean extra, which defaults to false, picks the branch; when it is true,
		// only the toast is shown and no request is sent.
		if(activity.getIntent().getBooleanExtra("intentboolean", false)) {
			Toast.makeText(activity, "您今日已签到！", Toast.LENGTH_SHORT).show();
		} else {
			// The button is disabled before sending, so repeated taps cannot send a second sign
			// request while this one is pending.
			activity.signButton.setSelected(false);
			activity.signButton.setClickable(false);
			RequestSender sender = new RequestSender();
			HashMap<String, String> params = new HashMap<String, String>();
			// This request names the user under the key id, while the list request uses userId.
			params.put("id",OBMainApp.currentUser.jPlatformId);
			sender.send("classmate/user/sign.json", params, RequestType.More_Sign_Today, 1, new MySignSignCallback(activity));
		}
	}

	ArrayList<MySignInfo> signList = new ArrayList<MySignInfo>();
	TextView signCountText;
	TextView signButton;
	TextView signTipButton;
	GridView signGrid;
	SignInAdapter signAdapter;
	private ActivityStatHelper dialogHelper;
	
	/**
	 * 显示签到成功框
	 */
	public final void showSignDialog(int points,int days){
		Dialog dialog = new AlertDialog.Builder(this, R.style.MyDialog).create();
		// The dialog is not cancelable, so it closes only through the confirm button's listener.
		dialog.setCancelable(false);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_layout, null);
		// For points 5 the text reads +5学豆.
		String pointText = "+" + points + "学豆";
		TextView pointTextView = (TextView)view.findViewById(R.id.sign_dialog_count_text);
		TextView sigalDaysTextView = (TextView)view.findViewById(R.id.sign_dialog_tip_text);
		pointTextView.setText(pointText);
		sigalDaysTextView.setText(Html.fromHtml(ResourceUtils.getFormattedString(this,
				R.string.sign_dialog_begin_tip, days)));
		Button confirmButton = (Button)view.findViewById(R.id.sign_confirm_button);
		// The dialog is stored in the button's tag so the dismiss listener can reach it from the
		// clicked view.
		confirmButton.setTag(dialog);
		confirmButton.setOnClickListener(new MySignDialogDismissListener(this));
		dialog.show();
		// The view is set after show() so it replaces the layout the AlertDialog installs when it
		// is first shown.
		dialog.setContentView(view);
		// dialogHelper is created in onCreate, so this method must not run before onCreate.
		dialogHelper.recordShow();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.activity_sign);
		setActionBarTitle("我的签到");
		
		dialogHelper = new ActivityStatHelper(this);
		signCountText = (TextView)findViewById(R.id.sign_count_text);
		signButton = (TextView)findViewById(R.id.sign_button);
		signTipButton = (TextView)findViewById(R.id.sign_tip_text);
		signGrid = (GridView)findViewById(R.id.sign_grid_view);

		signAdapter = new SignInAdapter(this,signList);
		signGrid.setAdapter(signAdapter);
		signButton.setSelected(false);
		// The button starts unselected and unclickable; no code in this class makes it clickable
		// again.
		signButton.setClickable(false);

		signButton.setOnClickListener(clickListener);
		signTipButton.setOnClickListener(clickListener);
		loadSignList();		
	}

	/**
	 * Assigned during construction, so it is ready when onCreate attaches it to both views.
	 */
	View.OnClickListener clickListener = new MySignClickListener(this);
}
