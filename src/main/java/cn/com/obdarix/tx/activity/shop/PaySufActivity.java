/*
 * Shows the result of a payment described by intent extras, with the paid goods' icon and title,
 * below a list of recommended goods fetched from the server. onCreate picks the result text and a
 * follow-up target. On success the target is VIPHightFrequencyBuyAfterActivity for type-2 goods or
 * the order detail otherwise; on failure it is the task screen. onCreate then posts a delayed
 * message to a CountdownHandler, and onDestroy removes it. initLoadData requests recommendations,
 * receiveResponse fills the recommendGoods list behind the adapter, and each click either finishes
 * this screen or opens another screen and then finishes.
 */
package cn.com.obdarix.tx.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.VIPHightFrequencyBuyAfterActivity;
import cn.com.obdarix.tx.activity.more.TXMoreTaskActivity;
import cn.com.obdarix.tx.bean.Goods4Pay;
import cn.com.obdarix.tx.bean.RecommendList;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.service.BindDataService;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.GoodsTypeUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaySufActivity extends OBLServiceMainActivity implements View.OnClickListener{

	AnnotatedListAdapter recommendAdapter;
	ListView recommendListView;
	
	ImageView resultIcon;
	TextView resultText;
	TextView countdownText;
	
	ImageView goodsIcon;
	TextView goodsTitle;
	LinearLayout orderListButton;
	
	TextView backButton;
	TextView actionButton;
	
	/**
	 * Goods being paid for, read from extra "params2"; onCreate and initLoadData dereference it
	 * without a check, so the extra must be present.
	 */
	Goods4Pay goods;
	
	Handler handler;
	
	/**
	 * Same list instance the adapter wraps; receiveResponse appends to it and then notifies the
	 * adapter, so nothing is shown until the response arrives.
	 */
	List<Goods4Pay> recommendGoods=new ArrayList<Goods4Pay>();
	
	/**
	 * Set in both branches of onCreate, so the action button can start it without a null check.
	 */
	Intent targetIntent;
	String targetName;
	
	/**
	 * Stays true when the "params1" extra is absent.
	 */
	boolean paySuccess=true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		goods=(Goods4Pay)getIntent().getSerializableExtra("params2");
		setClassName(this);
		setTitleBarContentView(R.layout.activity_pay_suc);
		paySuccess=getIntent().getBooleanExtra("params1",true);
		setActionBarTitle("支付结果");
		resultIcon=(ImageView)findViewById(R.id.pay_suc_icon);
		resultText=(TextView)findViewById(R.id.pay_suc_result);
		countdownText=(TextView)findViewById(R.id.pay_suc_countdown);
		goodsIcon=(ImageView)findViewById(R.id.pay_suc_goods_icon);
		goodsTitle=(TextView)findViewById(R.id.pay_suc_goods_title);
		orderListButton=(LinearLayout)findViewById(R.id.pay_suc_order_layout);
		backButton=(TextView)findViewById(R.id.pay_suc_backbtn);
		actionButton=(TextView)findViewById(R.id.pay_suc_actionbtn);
		recommendListView=(ListView)findViewById(R.id.pay_suc_recommended_list);
		if(paySuccess){
			resultIcon.setImageResource(R.drawable.cg_logo);
			resultText.setText("支付成功");
			resultText.setTextColor(getResources().getColor(R.color.red));
			// Type 2 opens the purchased content with the goods id and type id; any other type
			// opens the order detail, forwarding the caller's "orderId" extra.
			if(GoodsTypeUtils.isType(goods.goodType, 2)){
				targetName="学习页面";
				targetIntent=new Intent(PaySufActivity.this,VIPHightFrequencyBuyAfterActivity.class);
				targetIntent.putExtra("params1",goods.goodsId);
				targetIntent.putExtra("params2",goods.goodsTypeId);
				actionButton.setText("去 学 习");
			}else{
				targetName="我的订购";
				targetIntent=new Intent(PaySufActivity.this,OrderDetailActivity.class);
				targetIntent.putExtra("orderId", getIntent().getStringExtra("orderId"));
				actionButton.setText("去 查 看");
			}
			countdownText.setText("30s后跳转至"+targetName);
			backButton.setText("返  回");
		}else{
			resultIcon.setImageResource(R.drawable.dz_logo);
			String str=getIntent().getStringExtra("intentstring");
			// A caller-supplied failure message in "intentstring" replaces the default
			// insufficient-beans text.
			resultText.setText(str==null?"学豆不足，支付失败":str);
			resultText.setTextColor(getResources().getColor(R.color.red_normal));
			targetIntent=new Intent(PaySufActivity.this,TXMoreTaskActivity.class);
			targetName="任务界面";
			countdownText.setText("30s后跳转至"+targetName);
			backButton.setText("返  回");
			actionButton.setText("查看任务");
		}
		ImageLoader.getInstance().displayImage(goods.getIcon(), goodsIcon,WheelViewHelper.imageOptions);
		goodsTitle.setText(goods.getTitle());
		orderListButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		
		// The adapter is built over the still-empty recommendGoods, so rows appear only after
		// receiveResponse adds items and calls notifyDataSetChanged.
		recommendAdapter=new AnnotatedListAdapter(this,R.layout.my_need_goods_item,recommendGoods, AppConfig.avatarOptions);
		recommendListView.setAdapter(recommendAdapter);
		recommendListView.setOnItemClickListener(new RelatedGoodsClickListener(this));
		// 倒计时结束后跳转
		handler=new CountdownHandler(this);
		// Code 9794 carries arg1 = 30, matching the "30s" shown in countdownText, and goes out
		// after 1000 ms; onDestroy removes this code so no pending message reaches a destroyed
		// activity.
		Message message=Message.obtain();
		message.what=9794;
		message.arg1=30;
		handler.sendMessageDelayed(message, 1000);
	}
	
      @Override
      public void initLoadData() {
	   super.initLoadData();
	   // receiveResponse sets isReload, so a later initLoadData call does not fetch again and
	   // append duplicate items to recommendGoods.
	   if(!isReload){
	    BindDataService bindDataService=mService;
		String gds=goods.goodsId;
		String url=AppConfig.baseUrl+"classmate/goods/recommend.json";
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("userId",OBMainApp.getInstance().getCurrentUser().jPlatformId);
		params.put("goodsid", gds);
		// receiveResponse cancels the loading indicator shown on the next line.
		bindDataService.sendRequestWithUrl(PaySufActivity.class,RequestType.Get_Recommed,url,params,2);
		showLoadingProgress(this,R.string.load_list_loading);
	   }
	 }
      @Override
      public void receiveResponse(Intent intent,
      	RequestType requestType, String requestId, BusinessResponse response) {
      	super.receiveResponse(intent, requestType, requestId, response);
      	// The response must be a GsonResponse that parses as a RecommendList; each entry becomes a
      	// new Goods4Pay holding only icon, title and goods id.
      	GsonResponse resp=(GsonResponse) response;
      	RecommendList rl=(RecommendList) resp.parseAs(RecommendList.class,false);
      	isReload=true;
      	for (int i = 0; i < rl.getRecommendlist().size(); i++) {
      		Goods4Pay obj=null;
      		RecommendList.Recommend tmp=(RecommendList.Recommend) rl.getRecommendlist().get(i);
      		obj=new Goods4Pay();
      		obj.setIcon(tmp.getPic());
      		obj.setTitle(tmp.getTitle());
      		obj.goodsId=tmp.getGoodsid();
      		this.recommendGoods.add(obj);
      	}
      	// With no recommendations the section title is hidden, leaving the list empty.
      	if(rl.getRecommendlist().isEmpty())findViewById(R.id.pay_suc_recommended_title).setVisibility(View.GONE);
      	cancelLoadingProgress();
      	recommendAdapter.notifyDataSetChanged();
      }
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_suc_order_layout:
			Intent intent=new Intent(PaySufActivity.this,OrderListActivity.class);
			startActivity(intent);
			// Every navigation case finishes this screen so the result page does not stay on the
			// back stack.
			finish();
			break;
		case R.id.pay_suc_backbtn:
			finish();
			break;
		case R.id.pay_suc_actionbtn:
			// The stat event is recorded only on the failure path, before opening the task screen.
			if(!paySuccess)CommonUiUtils.recordStatEvent(this, "id_task", "payfail");
			startActivity(targetIntent);
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a still-queued code-9794 message; messages with other codes stay queued.
		handler.removeMessages(9794);
	}
}
