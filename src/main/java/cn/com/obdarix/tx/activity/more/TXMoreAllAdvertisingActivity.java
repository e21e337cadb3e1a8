/*
 * Shows all advertising entries for the current user in a list. initLoadData shows a loading
 * dialog and sends a Get_All_Advertising request with the user's platform id. receiveResponse
 * later fills the list from the parsed result and dismisses the dialog. Tapping an entry depends
 * on its jType: it either saves some of its fields to the skipWho preferences and opens
 * WXEntryActivity, or opens TXShowAdvertisingActivity with its detail image.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.message.TXShowAdvertisingActivity;
import cn.com.obdarix.tx.bean.message.TxMessageAdv;
import cn.com.obdarix.tx.parser.AdvListParser;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.wxapi.WXEntryActivity;

import java.util.HashMap;

public class TXMoreAllAdvertisingActivity extends OBLServiceMainActivity implements AdapterView.OnItemClickListener{
	
	private ListView listView;
	/**
	 * Created only when a successful response arrives, so it is null until then. Item clicks
	 * cannot reach onItemClick earlier, because the list has no adapter and therefore no rows.
	 */
	private AdvertisingAdapter adapter;
	@Override
	public void initLoadData() {
		// The dialog opened here is dismissed in receiveResponse once the reply arrives.
		showLoadingProgress(this, R.string.cashier_desk_load_msg);
		BindDataService mService=this.mService;
		HashMap<String, String> params = new HashMap<String, String>();
		mService.getApplicationContext();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		mService.sendRequest(TXMoreAllAdvertisingActivity.class, RequestType.Get_All_Advertising, AdvListParser.class, 
				R.string.api_Get_All_Advertising,params);
		setReLoading(false);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);
		setTitleBarContentView(R.layout.more_all_advertising_layout);
		setActionBarTitle("活动列表");
		listView = (ListView) findViewById(R.id.ads_listview);
		listView.setDivider(null);
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TxMessageAdv advInfo = (TxMessageAdv) adapter.getItem(position);
		// jType 0 goes to WXEntryActivity with the whole entry serialized under mAdvInfo. Any
		// other value opens the image screen with only the detail picture URL.
		if (advInfo.jType == 0) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(this, WXEntryActivity.class);
			bundle.putSerializable("mAdvInfo", advInfo);
			SharedPreferences p=this.getSharedPreferences("skipWho", Context.MODE_PRIVATE);
		    SharedPreferences.Editor nameEdit = p.edit();
		    nameEdit.putString("category", "2");
		    nameEdit.putString("jMainDetailPic", advInfo.jMainDetailPic);
		    nameEdit.putString("jMainPage", advInfo.jMainPage);
		    nameEdit.putString("jAdvId", advInfo.jAdvId);
		    // commit writes synchronously, so the skipWho values are already stored when the next
		    // activity starts.
		    nameEdit.commit();
			intent.putExtras(bundle);
			startActivity(intent);
		}else{
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(this, TXShowAdvertisingActivity.class);
			bundle.putString("ImgUrl", advInfo.jMainDetailPic);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
 
	
	@Override
	public void receiveResponse(Intent intent, RequestType requestType, String tag, BusinessResponse response) {
		super.receiveResponse(intent, requestType, tag, response);
		switch (requestType) {
		case Get_All_Advertising:
			AdvListParser parser = (AdvListParser) response;
			// On a failed status the list keeps whatever adapter it had, but the loading dialog is
			// still dismissed below.
			if (parser.getStatus()) {
				adapter = new AdvertisingAdapter(TXMoreAllAdvertisingActivity.this, 
						TXMoreAllAdvertisingActivity.this, parser.getAdvList());
				listView.setAdapter(adapter);
			}
			cancelLoadingProgress();
			break;

		default:
			break;
		}
	}

}
