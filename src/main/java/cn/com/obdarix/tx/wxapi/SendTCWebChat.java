/*
 * Activity that composes a post in a text box built in code, with a counter beside it, and sends
 * it through the com.tencent.weibo SDK client. onCreate reads a stored access token; without one
 * it shows a toast and finishes, and with one it creates the client and a progress dialog. Tapping
 * the action menu item with id shareMenuId checks the content field and the counter, shows the
 * dialog and calls the client with this activity as callback. The callback a(Object) dismisses the
 * dialog and reports the outcome, finishing when result.c() is true.
 */
package cn.com.obdarix.tx.wxapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;

public class SendTCWebChat extends OBLServiceMainActivity implements
		com.tencent.weibo.sdk.android.c.a_2 {

	private Context appContext;// 应用上下文对象
	private com.tencent.weibo.sdk.android.a.h weiboClient;// 微博Api实现接口对象
	private String accessToken;
	private ProgressDialog progressDialog;
	private LinearLayout rootLayout = null;
	private LinearLayout inputLayout = null;
	private EditText contentEdit = null;
	/**
	 * Both are package-visible; the send uses the content field, not the text read back from
	 * contentEdit.
	 */
	TextView countText = null;
	String content = "";
	/**
	 * Id of the share action menu item, both registered in onCreate and matched in
	 * onSelectMenuItemClick.
	 */
	private int shareMenuId = 50003;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);

		rootLayout = new LinearLayout(this);
		LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(rootParams);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setPadding(10, 10, 10, 5);

		inputLayout = new LinearLayout(this);
		LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		inputLayout.setLayoutParams(inputParams);
		inputLayout.setOrientation(LinearLayout.HORIZONTAL);
		inputLayout.setPadding(10, 10, 10, 10);
		inputLayout.setBackgroundResource(R.drawable.input_normal);

		// Weight 1 lets the edit box take the row's spare width beside the counter.
		LinearLayout.LayoutParams etParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1);

		contentEdit = new EditText(this);
		contentEdit.setLayoutParams(etParams);
		contentEdit.setBackgroundColor(Color.WHITE);
		contentEdit.setMinEms(4);
		contentEdit.setMinLines(4);
		contentEdit.setFocusable(true);
		contentEdit.requestFocus();

		content = getResources().getString(R.string.iwanttosay);
		contentEdit.setText(content);
		// Puts the cursor after the prefilled text.
		contentEdit.setSelection(content.length());
		contentEdit.setGravity(Gravity.TOP);
		contentEdit.setMovementMethod(ScrollingMovementMethod.getInstance());
		contentEdit.addTextChangedListener(new WordCountWatcher(this));

		// Weight 0 with full row height keeps the counter at its natural width while bottom
		// gravity places the number at the bottom of the row.
		LinearLayout.LayoutParams ctParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 0);

		countText = new TextView(this);
		countText.setLayoutParams(ctParams);
		countText.setBackgroundColor(Color.WHITE);
		// The counter starts at the length of the prefilled text.
		countText.setText(String.valueOf(content.length()));
		countText.setPadding(5, 0, 5, 0);
		countText.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		inputLayout.addView(contentEdit);
		inputLayout.addView(countText);

		rootLayout.addView(inputLayout);

		setTitleBarContentView(rootLayout);
		setActionBarTitle("分享到腾讯微博");

		addActionMenuItem(shareMenuId, R.drawable.write);

		appContext = getApplicationContext();// 获取应用程序Context
		// Token read from the SDK's stored values under the key ACCESS_TOKEN.
		accessToken = com.tencent.weibo.sdk.android.a.b.j.a(
				getApplicationContext(), "ACCESS_TOKEN");
		// With no token, weiboClient and progressDialog stay null and the activity finishes.
		if (accessToken == null || "".equals(accessToken)) {
			Toast.makeText(this, "请先授权", Toast.LENGTH_SHORT).show();
			finish();
		} else {
			com.tencent.weibo.sdk.android.b.a_2 oauth = new com.tencent.weibo.sdk.android.b.a_2(
					accessToken);// 初始化OAuth对象
			weiboClient = new com.tencent.weibo.sdk.android.a.h(oauth);// 初始化weiboClient
			progressDialog = new ProgressDialog(this);
			progressDialog.setMessage("正在发送请稍后......");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public final void a(Object obj) {
		// The dialog is dismissed before any result handling, including when obj is null.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		if (obj != null) {
			com.tencent.weibo.sdk.android.b.e result = (com.tencent.weibo.sdk.android.b.e) obj;
			// result.a() is checked first; when true, result.d() is shown briefly and the activity
			// stays open. Otherwise result.c() chooses between the success toast with finish and a
			// long toast of result.d().
			if (result.a()) {
				Toast.makeText(this, result.d(), Toast.LENGTH_SHORT).show();
			} else {
				if (result.c()) {
					Toast.makeText(this, "发送成功", Toast.LENGTH_LONG).show();
					Log.d("发送成功", obj.toString());
					finish();
				} else {
					Toast.makeText(this, ((com.tencent.weibo.sdk.android.b.e) obj).d(), Toast.LENGTH_LONG)
							.show();
				}
			}

		}
	}

	@Override
	public void onSelectMenuItemClick(View v) {
		super.onSelectMenuItemClick(v);
		if (v.getId() == shareMenuId) {
			if ("".equals(content)) {
				Toast.makeText(this, "无内容发送", Toast.LENGTH_SHORT).show();
			} else {
				// The counter text must parse as an integer or parseInt throws
				// NumberFormatException; a negative value blocks sending with a prompt.
				if (Integer.parseInt(countText.getText().toString()) < 0) {
					Toast.makeText(this, "请重新输入少于140个字的内容",
							Toast.LENGTH_SHORT).show();
				} else {
					// The null check matters because progressDialog is created only when a token
					// was found.
					if (progressDialog != null && !progressDialog.isShowing()) {
						progressDialog.show();
					}
					// The callback argument is this activity, so the response arrives in
					// a(Object).
					weiboClient.a(appContext, content, "json",
							0.0, 0.0, this);
				}
			}
		}
	}

}
