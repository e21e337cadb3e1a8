package cn.com.obdarix.tx.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ListView;

import cn.com.obdarix.download.DownloadDao;
import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.engilshb.TxEngBDoActivity;
import cn.com.obdarix.tx.bean.message.VIPHightFrequencyInfo;
import cn.com.obdarix.tx.parser.VipHightFrequencyResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.GoodsTypeUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.wxapi.ShareDialog;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 已购VIP高频题库: the question banks (or videos) of a bought goods item. Extras: "params1" the
 * goods id (a String, or an int from the home page's important list), "params2" the goods item id.
 * A bank is downloaded from its row's status text (VIPHightFrequencyAdapter2) and practised by
 * tapping the row; a video row plays the video.
 */
public class VIPHightFrequencyBuyAfterActivity extends OBLServiceMainActivity {

	ArrayList<VIPHightFrequencyInfo> infos = new ArrayList<VIPHightFrequencyInfo>();

	/**
	 * Goods id of the bank last tapped (VipDownloadItemClickListener).
	 */
	int goodsId;

	String goodsParam;

	String goodsItemId;

	VIPHightFrequencyAdapter2 normalAdapter;

	/**
	 * The share prompt shown once per goods item; its buttons share (VipBuyFinishClickListener) or
	 * just close it (VipDialogDismissListener).
	 */
	Dialog downloader;

	ListView listView;

	Handler handler = new VipBuyHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setTitleBarContentView(R.layout.vip_hight_frequency_activity);
		setActionBarTitle("我的题库");

		Bundle extras = getIntent().getExtras();
		Object param1 = extras.get("params1");
		goodsParam = param1 == null ? "" : String.valueOf(param1);
		goodsItemId = String.valueOf(extras.get("params2"));

		normalAdapter = new VIPHightFrequencyAdapter2(this, new DownloadDao(this), handler);
		normalAdapter.items = infos;
		listView = (ListView) findViewById(R.id.vip_hight_frequency_lv);
		listView.setAdapter(normalAdapter);
	}

	@Override
	public void initLoadData() {
		super.initLoadData();
		showLoadingProgress(this, R.string.loading);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
		params.put("goodsid", goodsParam);
		params.put("goodsitemid", goodsItemId);
		mService.sendRequest(VIPHightFrequencyBuyAfterActivity.class, RequestType.Get_Vip_Hight_List,
				VipHightFrequencyResponse.class, R.string.tx_sdk_url_get_vip_hight_list, params);
	}

	@Override
	public void receiveResponse(Intent intent, RequestType requestType, String url,
			BusinessResponse response) {
		super.receiveResponse(intent, requestType, url, response);
		cancelLoadingProgress();
		VipHightFrequencyResponse result = (VipHightFrequencyResponse) response;
		if (!result.getStatus()) {
			showToast(result.getMessage());
			return;
		}
		infos.clear();
		infos.addAll(result.getFrequencies());
		// Result type 6 lists videos; the others list question banks.
		if (GoodsTypeUtils.isResultType(result.getResultType(), 6)) {
			listView.setOnItemClickListener(new VipVideoItemClickListener(this));
		} else {
			listView.setOnItemClickListener(new VipDownloadItemClickListener(this));
		}
		normalAdapter.notifyDataSetChanged();
		showSharePrompt();
	}

	private void showSharePrompt() {
		SharedPreferences prefs = getSharedPreferences("ShareContent", Context.MODE_PRIVATE);
		String key = "vip_prompt_" + goodsItemId;
		if (prefs.getBoolean(key, false)) {
			return;
		}
		prefs.edit().putBoolean(key, true).commit();
		downloader = new Dialog(this);
		downloader.requestWindowFeature(Window.FEATURE_NO_TITLE);
		downloader.setContentView(R.layout.vip_pop_layout);
		downloader.findViewById(R.id.vip_pop_share).setOnClickListener(new VipBuyFinishClickListener(this));
		downloader.findViewById(R.id.vip_pop_close).setOnClickListener(new VipDialogDismissListener(this));
		downloader.show();
	}

	/**
	 * Opens the share dialog and keeps the shared text for the share callbacks, as the English B
	 * practice page does.
	 */
	void shareContent() {
		Intent intent = new Intent();
		intent.setClass(this, ShareDialog.class);
		Bundle bundle = new Bundle();
		bundle.putString("shareContext", getResources().getString(R.string.tx_engb_string_share));
		intent.putExtras(bundle);
		startActivity(intent);
		SharedPreferences.Editor editor = getSharedPreferences("ShareContent", Context.MODE_PRIVATE).edit();
		editor.putString("Share", getResources().getString(R.string.tx_engb_string_share));
		editor.putString("category", "5");
		editor.commit();
	}

	/**
	 * Practises a downloaded bank: fileName is its DBId ("QType_<goods>_<type>"), and the synopsis
	 * page is kept under the title plus "1" for the practice page's web link.
	 */
	void startBackgroundService(String fileName, String title, String synopsis) {
		SharedPreferences.Editor editor = getSharedPreferences("firstOrsome", Context.MODE_PRIVATE).edit();
		editor.putString(title + "1", synopsis);
		editor.commit();
		Intent intent = new Intent(this, TxEngBDoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("DBId", fileName);
		bundle.putString("Title", title);
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
