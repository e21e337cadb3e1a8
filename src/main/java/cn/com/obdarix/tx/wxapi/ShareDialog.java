/*
 * Activity used as a share chooser: onCreate reads the share title, text, image URL and jump URL
 * from intent extras, fills missing URLs from string resources, and wires four tappable layouts to
 * onClick. Three of them record a stat event, store a category in the skipWho preferences, and
 * hand all four values to WXEntryActivity before finishing. The qqshare layout instead fills a
 * Bundle and passes it to the tencent client with a QQAuthListener, and the dialog finishes on the
 * next onActivityResult. showToast shows text in a centered custom toast.
 */
package cn.com.obdarix.tx.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.CommonUiUtils;

public class ShareDialog extends Activity implements View.OnClickListener {
	RelativeLayout weixinLayout;
	RelativeLayout friendsLayout;
	RelativeLayout sinaLayout;
	RelativeLayout qqLayout;
	
	String shareContext;
	String shareContent;
	String shareImgUrl;
	String shareJumpUrl;
	/**
	 * Static, so every onCreate replaces it for all instances.
	 */
	private static com.tencent.connect.auth.q qqAuth;
	private com.tencent.connect.b.a_2 qqShare = null;
	com.tencent.tauth.c tencent;
	Handler handler = new ShareHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.share_dialog);

		// getExtras returns null when the intent carries no extras, which would throw here;
		// shareContext must also be present because each onClick branch calls equals on it.
		Bundle extras = this.getIntent().getExtras();
		shareContext = extras.getString("shareContext");
		shareContent = extras.getString("shareContent");
		shareImgUrl = extras.getString("shareImgUrl");
		shareJumpUrl = extras.getString("shareJumpUrl");

		// 如果没有配置分享图片路径,则使用默认图片
		if (shareImgUrl == null) {
			// Only a missing extra triggers the default; an empty string is kept as given.
			shareImgUrl = getString(R.string.share_default_img);
		}

		// 如果没有配置分享跳转路径,则使用默认路径
		if (shareJumpUrl == null) {
			shareJumpUrl = getString(R.string.share_default_jump);
		}

		weixinLayout = (RelativeLayout) findViewById(R.id.weixinshare_layout);
		friendsLayout = (RelativeLayout) findViewById(R.id.friendsshare_layout);
		sinaLayout = (RelativeLayout) findViewById(R.id.sinashare_layout);
		qqLayout = (RelativeLayout) findViewById(R.id.qqshare_layout);

		weixinLayout.setOnClickListener(this);
		friendsLayout.setOnClickListener(this);
		sinaLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);

		// qqAuth and tencent are created on each onCreate and used only by the qqshare branch.
		qqAuth = com.tencent.connect.auth.q.a("YOUR_QQ_APP_ID",
				getApplicationContext());
		tencent = com.tencent.tauth.c.a("YOUR_QQ_APP_ID", this);
	}

	@Override
	public void onClick(View v) {
		// shareCode defaults to -1, so a missing extra records labels such as -1/weixin, while
		// shareCode 5 gives 5/weixin.
		int shareCode = getIntent().getIntExtra("shareCode", -1);
		switch (v.getId()) {
		case R.id.weixinshare_layout:
			// Set to true in the three WXEntryActivity branches but not in the qqshare branch.
			OBMainApp.flagA = true;
			Intent weChatWeixin = new Intent();
			weChatWeixin.setClass(ShareDialog.this, WXEntryActivity.class);

			SharedPreferences sharedPrefer_weixin = this.getSharedPreferences(
					"skipWho", 1);
			SharedPreferences.Editor editor_weixin = sharedPrefer_weixin.edit();
			// A context equal to the main_activity_name_title_bel string gets a bel_ prefixed
			// category, so bel_weixin instead of weixin.
			if (shareContext.equals(getString(R.string.main_activity_name_title_bel))) {
				editor_weixin.putString("category", "bel_weixin");
			} else {
				editor_weixin.putString("category", "weixin");
			}
	// 		--------------------记录点击分享统计--------------------
			CommonUiUtils.recordStatEvent(ShareDialog.this, "id_clik_share", shareCode + "/weixin");
	//		--------------------记录点击分享统计--------------------
			editor_weixin.commit();
			// commit writes synchronously, so the category is already stored when WXEntryActivity
			// is started.
			weChatWeixin.putExtra("shareContent", shareContent);
			weChatWeixin.putExtra("shareContext", shareContext);
			weChatWeixin.putExtra("shareImgUrl", shareImgUrl);
			weChatWeixin.putExtra("shareJumpUrl", shareJumpUrl);
			startActivity(weChatWeixin);

			finish();
			break;
		case R.id.friendsshare_layout:
			OBMainApp.flagA = true;
			Intent weChatFriends = new Intent();
			weChatFriends.setClass(ShareDialog.this, WXEntryActivity.class);

			SharedPreferences sharedPrefer_friends = this.getSharedPreferences(
					"skipWho", 1);
			SharedPreferences.Editor editor_friends = sharedPrefer_friends.edit();
	//		--------------------记录点击分享统计--------------------
			CommonUiUtils.recordStatEvent(ShareDialog.this, "id_clik_share", shareCode + "/friend");
			// Same flow as the weixin branch with friend labels and categories; here the stat
			// event is recorded before the category is chosen.
			if (shareContext.equals(getString(R.string.main_activity_name_title_bel))) {
				editor_friends.putString("category", "bel_friends");
			} else {
				editor_friends.putString("category", "friends");
			}
			editor_friends.commit();
			weChatFriends.putExtra("shareContent", shareContent);
			weChatFriends.putExtra("shareContext", shareContext);
			weChatFriends.putExtra("shareImgUrl", shareImgUrl);
			weChatFriends.putExtra("shareJumpUrl", shareJumpUrl);
			startActivity(weChatFriends);

			finish();
			break;
		case R.id.sinashare_layout:
			OBMainApp.flagA = true;
			Intent weChatSina = new Intent();
			weChatSina.setClass(ShareDialog.this, WXEntryActivity.class);

			SharedPreferences sharedPrefer_sina = this.getSharedPreferences(
					"skipWho", 1);
			SharedPreferences.Editor editor_sina = sharedPrefer_sina.edit();
	//		--------------------记录点击分享统计--------------------
			CommonUiUtils.recordStatEvent(ShareDialog.this, "id_clik_share", shareCode + "/sina");
			if (shareContext.equals(getString(R.string.main_activity_name_title_bel))) {
				editor_sina.putString("category", "bel_sina");
			} else {
				editor_sina.putString("category", "sina");
			}
			editor_sina.commit();
			weChatSina.putExtra("shareContent", shareContent);
			weChatSina.putExtra("shareContext", shareContext);
			weChatSina.putExtra("shareImgUrl", shareImgUrl);
			weChatSina.putExtra("shareJumpUrl", shareJumpUrl);
			// Only this branch adds isdialog=true to the extras.
			weChatSina.putExtra("isdialog", true);
			startActivity(weChatSina);

			finish();
			break;
		case R.id.qqshare_layout:
//			--------------------记录点击分享统计--------------------
			CommonUiUtils.recordStatEvent(ShareDialog.this, "id_clik_share", shareCode + "/qq");
			qqShare = new com.tencent.connect.b.a_2(this, qqAuth.a());
			Bundle params = new Bundle();
			// The try covers only the Bundle filling; the tencent.a call below runs even if it
			// throws, with whatever keys were already set.
			try {
				params.putInt("req_type", 1);
				params.putString("title", shareContext);
				// The summary is the third_share_bel string for that context, otherwise
				// shareContent.
				if (shareContext.equals(getString(R.string.main_activity_name_title_bel))) {
					params.putString("summary",
							getString(R.string.third_share_bel));
				} else {
					getSharedPreferences("ShareContent", 1);
					params.putString("summary", shareContent);
				}
				params.putString("targetUrl",
						shareJumpUrl);
				params.putString("imageUrl",
						shareImgUrl);
				params.putString("appName", "同学");
				params.putInt("cflag", 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Unlike the other branches this one does not finish; the dialog closes when
			// onActivityResult arrives.
			tencent.a(this, params, new QQAuthListener(this, (byte) 0));
			break ;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
	    super.onActivityResult(requestCode, resultCode, data);
	    // Any request or result code finishes the dialog.
	    finish();
	}

	public final void showToast(String text) {
		LayoutInflater inflater = getLayoutInflater();
		// With a null root, the inflated tips_toast layout becomes the toast's view as it stands.
		View toastView = inflater.inflate(R.layout.tips_toast, null);
		TextView textView = (TextView) toastView.findViewById(R.id.tv_tips_toast);
		textView.setText(text);

		Toast toast = new Toast(ShareDialog.this);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(toastView);
		toast.show();
	}
}
