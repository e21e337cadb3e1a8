/*
 * Shows the detail page of one lesson goods and starts its purchase. onResume binds to the
 * in-package remote service, opens a loading dialog and requests the goods info, with the reply
 * going to LessonDetailCallback. bindContent does nothing until lessonDetail is set, then builds
 * the page and finishes if there are no goods. loadGoods picks the selected type, refreshTypeState
 * prices it and labels the buy button, and loadDetails fills the web view and tag row. Static
 * helpers let the listener classes change the selection, start payment and record the binding, and
 * any OK result from the payment screen closes this page.
 */
package cn.com.obdarix.tx.activity.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.Goods4Pay;
import cn.com.obdarix.tx.bean.LessonDetail;
import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.db.model.WantStudy;
import cn.com.obdarix.tx.http.RequestSender;
import cn.com.obdarix.tx.utils.GoodsTypeUtils;
import cn.com.obdarix.tx.utils.UrlCommandWebViewClient;
import cn.com.obdarix.tx.utils.image.utils.ImageLoaderHelper;
import cn.com.obdarix.tx.views.adapter_tx.LessonTypeAdapter;
import cn.com.obdarix.tx.views.ecloud.pulltozoomview.PullToZoomScrollViewEx;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import com.activeandroid.query.Select;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopContentActivity extends Activity{
	
	TextView titleText;
	TextView priceText;
	TextView oldPriceText;
	TextView studentCountText;
	TextView wantButton;
	TextView signupCountText;
	TextView wantNumText;
	TextView buyButton;
	LinearLayout tagContainer;
	LinearLayout.LayoutParams tagLayoutParams;
	GridView typeGrid;
	LessonTypeAdapter typeAdapter;
	WebView detailWebView;
	WebSettings webSettings;
	View contentView;
	/**
	 * Carousel image urls handed to WheelViewHelper; the index view becomes the scroll header only
	 * when this list is non-empty.
	 */
	ArrayList<String> imageUrls=new ArrayList<String>();
	Dialog loadingDialog;
	/**
	 * Original buy-button background captured in onCreate, so refreshTypeState can restore it
	 * after an off-shelf type painted it grey.
	 */
	Drawable buyBackground;
	
	OBBarUser currentUser;
	/**
	 * Local want-to-learn record for this user and lesson; null when none is stored.
	 */
	WantStudy wantStudy =null;
	LessonDetail lessonDetail=null;
	RequestSender httpRequester=new RequestSender();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sets up the image loader here if nothing has initialised it before this screen loads
		// images.
		if(!ImageLoader.getInstance().isInited()){
			ImageLoaderHelper.init(this, "ONION");
		}
		
		setContentView(R.layout.activity_container_main);
		buyBackground=findViewById(R.id.action_buy).getBackground();
		// Page body inflated detached; bindContent later puts it into the scroll container and
		// finds the title, price and tag views through it.
		contentView=View.inflate(this, R.layout.lesson_detail, null);
		currentUser=OBMainApp.getInstance().getCurrentUser();
		
		bindContent();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode is checked, so any RESULT_OK result, whatever its request code, closes
		// this page.
		if(RESULT_OK==resultCode){
			finish();
		}
	};
	
	final void bindContent(){
		// In onCreate lessonDetail is still null, so the page is built only on a later call once
		// details are set.
		if(lessonDetail!=null){
			if(lessonDetail.getGoods() ==null){
				finish();
				return;
			}
			findViewById(R.id.activity_container_back).setOnClickListener(new BackClickListener(this));
			findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
			
			PullToZoomScrollViewEx scrollContainer=(PullToZoomScrollViewEx) findViewById(R.id.container_scroll);
			View headerView=View.inflate(this, R.layout.wheelview_content, null);
			
			// 轮播图片和标记的位置layout
			LinearLayout advertisementLayout=(LinearLayout)LayoutInflater.from(this).inflate(R.layout.wheelview_index,null,false);
			FrameLayout.LayoutParams lp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		    lp.gravity=Gravity.RIGHT;
		    int margin=this.getResources().getDimensionPixelSize(R.dimen.wheelview_indexmargin);
		    lp.setMargins(0, this.getResources().getDimensionPixelSize(R.dimen.wheelview_indextop), margin, margin);
		    advertisementLayout.setLayoutParams(lp);
		    new WheelViewHelper().initWheelView(this, headerView, advertisementLayout, imageUrls,new ImageClickListener(this));
			if(imageUrls!=null&&!imageUrls.isEmpty()){
				scrollContainer.setHeaderView(advertisementLayout);
			}
		    scrollContainer.setZoomView(headerView);
			scrollContainer.setScrollContentView(contentView);
			
			titleText=(TextView)contentView.findViewById(R.id.title);
			titleText.setText(""+lessonDetail.getGoods().getTitle());
			
			priceText=(TextView)contentView.findViewById(R.id.main_price);
			
			studentCountText=(TextView)contentView.findViewById(R.id.want_num);
			
			wantButton=(TextView)contentView.findViewById(R.id.want_learn);
			// Want state order: a stored local record wins; otherwise a server flag iswant == 1
			// creates and saves a local record; otherwise the button is unselected.
			wantStudy = new Select().from(WantStudy.class).where("userid = ? and lessonid = ?",currentUser.jPlatformId,lessonDetail.getGoods().getId()).executeSingle();
			if(wantStudy != null){
				wantButton.setSelected(true);
			}else if(lessonDetail.getGoods().iswant == 1){
				wantStudy = new WantStudy(currentUser.jPlatformId,lessonDetail.getGoods().getId());
				wantStudy.save();
				wantButton.setSelected(true);
			}else{
				wantButton.setSelected(false);
			}
			wantButton.setOnClickListener(new WantStudyClickListener(this));
			
			oldPriceText=(TextView)contentView.findViewById(R.id.sec_price);
			// The old price is shown struck through, added to the paint's other flags.
			oldPriceText.setPaintFlags(oldPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			
			signupCountText=(TextView)findViewById(R.id.signup_num);
			// Sign-up and want counts are looked up on the activity layout, unlike the title and
			// prices, which live in contentView.
			signupCountText.setText(lessonDetail.getGoods().getSignum()+"人报名");
			
			wantNumText=(TextView)findViewById(R.id.want_learn_num);
			wantNumText.setText(""+lessonDetail.getGoods().getWantnum());
			
			buyButton=(TextView)findViewById(R.id.action_buy);
			// buyButton must be assigned before loadGoods, because refreshTypeState, reached from
			// it, sets the button's text and background.
			loadGoods(lessonDetail.goods);
			loadDetails(lessonDetail.getDetaillist());
			
			buyButton.setOnClickListener(new BuyClickListener(this));
		}
	}
	
	/* 加载商品信息 */
	private void loadGoods(LessonDetail.Goods goods){
		typeGrid=(GridView)contentView.findViewById(R.id.main_type_list_grid);
		// More than one type shows the grid and selects the type whose id equals goods.getType(),
		// else the first; exactly one selects it and hides the type tab label; none means the
		// goods cannot be bought, so a toast shows and the page closes.
		if(goods.getTypelist().size()>1){
			typeAdapter=new LessonTypeAdapter(this, goods.getTypelist());
			typeGrid.setAdapter(typeAdapter);
			typeGrid.setVisibility(View.VISIBLE);
			typeGrid.setOnItemClickListener(typeClickListener);
			if(goods.getType()!=null){
				for(int i=0;i<goods.getTypelist().size();i++){
					LessonDetail.Type tmpType=(LessonDetail.Type)goods.getTypelist().get(i);
					// A match is not priced here; the TypeTabSelector posted for its position runs
					// 50 ms later. If several types share the id, selectedType ends on the last
					// and a selector is posted for each.
					if(goods.getType().equals(tmpType.getId())){
						selectedType=tmpType;
						new Handler().postDelayed(new TypeTabSelector(this, i), 50);
					}
				}
			}
			// With no match, or a null goods.getType(), the first type is selected and priced at
			// once as well as by the posted selector.
			if(selectedType==null){
				selectedType=(LessonDetail.Type)goods.getTypelist().get(0);
				new Handler().postDelayed(new TypeTabSelector(this, 0), 50);
				refreshTypeState(selectedType);
			}
		}else if(goods.getTypelist().size()==1){
			selectedType=(LessonDetail.Type)goods.getTypelist().get(0);
			refreshTypeState(selectedType);
			findViewById(R.id.main_tab_list_tv).setVisibility(View.GONE);
		}else{
			showToast("商品暂不能购买");
			finish();
		}
	}
	
	/* 刷新界面数据 */
	private void refreshTypeState(LessonDetail.Type type){
		// Pay type "2" means payment in study beans, read from the copper fields; any other value
		// is treated as money.
		boolean buyLocalMoney="2".equals(type.getPaytype());
		boolean free=false;
		// A type priced at or below zero in its own currency is marked bought and free; e.g.
		// paytype "2" with copper "0" shows the free label. The price string must be numeric,
		// since parseDouble throws otherwise.
		if(buyLocalMoney&&Double.parseDouble(type.getCopper())<=0){//如果是学豆课程，并且学豆数量<=0的就是免费课
			type.isbuy="1";
			free=true;
		}
		if(!buyLocalMoney&&Double.parseDouble(type.getPrice())<=0){
			type.isbuy="1";
			free=true;
		}
		if(buyLocalMoney){//如果是学豆类型
			String price="";
			if(type.getCopper()!=null&&!free){//加学豆后缀
				price=type.getCopper()+"学豆";
			}else{
				price="免费";
			}
			priceText.setText(price);
			String oldPrice="";
			// The old price is cleared when absent, so text from a previously selected type does
			// not linger.
			if(type.getOldcopper()!=null){
				oldPrice=type.getOldcopper()+"学豆";
			}
			oldPriceText.setText(oldPrice);
		}else{//默认都当做用钱来看
			String price="";
			if(type.getPrice()!=null&&!free){//加人民币符号
				price="￥"+type.getPrice();
			}else{
				price="免费";
			}
			priceText.setText(price);
			String oldPrice="";
			if(type.getOldprice()!=null){
				oldPrice="￥"+type.getOldprice();
			}
			oldPriceText.setText(oldPrice);
		}
		// Resetting the background first undoes the grey of an off-shelf type, as this runs again
		// on every type switch.
		buyButton.setBackgroundDrawable(buyBackground);
		// Bought: a free bean type with status other than "1" shows off-shelf, type 2 shows
		// go-study, others show buy-again. Not bought: status other than "1" shows off-shelf, else
		// go-buy.
		if("1".equals(type.isbuy)){//已购买
			if(!"1".equals(type.status)&&buyLocalMoney&&free){
				buyButton.setText("已下架");
				buyButton.setBackgroundColor(0xfff3f3f3);
			}else if(GoodsTypeUtils.isType(type.type, 2)){
				buyButton.setText("去学习");
			}else{
				buyButton.setText("再次购买");
			}
		}else{
			if(!"1".equals(type.status)){
				buyButton.setText("已下架");
				buyButton.setBackgroundColor(0xfff3f3f3);
			}else{
				buyButton.setText("去购买");
			}
		}
	}
	
	/* 进入支付页面 */
	static void startPay(ShopContentActivity activity, Intent intent, boolean useCopper){
		// Builds a one-item Goods4Pay list from selectedType, which must be set; useCopper picks
		// the bean prices and buyType "2", otherwise the money prices and "1". The title joins
		// goods title and type name, e.g. "Math" and "Basic" give "MathBasic". The list goes in
		// extra "params1".
		Goods4Pay pay=new Goods4Pay();
		pay.buyType=useCopper?"2":"1";
		pay.setCurrentPrice(useCopper?activity.selectedType.getCopper():activity.selectedType.getPrice());
		pay.setOrginPrice(useCopper?activity.selectedType.getOldcopper():activity.selectedType.getOldprice());
		pay.goodType=activity.selectedType.type;
		// The icon is the first picture when there is one; otherwise pay.icon keeps its default
		// from Goods4Pay.
		if(activity.lessonDetail.getGoods().getPiclist()!=null&&!activity.lessonDetail.getGoods().getPiclist().isEmpty()){
			pay.icon=(String)activity.lessonDetail.getGoods().getPiclist().get(0);
		}
		pay.goodsId=activity.lessonDetail.getGoods().getId();
		pay.goodsTypeId=activity.selectedType.getId();
		pay.title=activity.lessonDetail.getGoods().getTitle()+activity.selectedType.getName();
		ArrayList<Goods4Pay> payList=new ArrayList<Goods4Pay>();
		payList.add(pay);
		intent.putExtra("params1", payList);
		activity.startActivityForResult(intent, activity.requestCode);
	}
	
	static void selectType(ShopContentActivity activity, LessonDetail.Type type){
		activity.refreshTypeState(type);
	}
	
	/**
	 * Sets the flag that onResume and onDestroy check before unbinding; returns true
	 * unconditionally.
	 */
	static boolean markServiceBound(ShopContentActivity activity){
		activity.serviceBound=true;
		return true;
	}
	
	/* 加载详情、标签 */
	private void loadDetails(List<LessonDetail.Detail> details){
		// The web view is configured, and shows the first detail's content, only when details
		// exist.
		if(details!=null&&!details.isEmpty()){
			detailWebView=(WebView)contentView.findViewById(R.id.main_content);
			webSettings=detailWebView.getSettings();
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
			webSettings.setJavaScriptEnabled(true);
			webSettings.setLoadWithOverviewMode(true);
			webSettings.setDefaultTextEncodingName("UTF -8");
			webSettings.setLightTouchEnabled(true);
			webSettings.setBuiltInZoomControls(false);
			webSettings.setSupportZoom(false);
			webSettings.setDisplayZoomControls(false);    
	        detailWebView.setHapticFeedbackEnabled(false);
	        detailWebView.setInitialScale(0);
			detailWebView.setWebViewClient(new UrlCommandWebViewClient(this));
		    detailWebView.loadData(details.get(0).getContent(), "text/html; charset=UTF-8", null);
		}
		tagLayoutParams=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
		tagLayoutParams.weight=1;
		tagContainer=(LinearLayout)contentView.findViewById(R.id.tag_container);
		// Clearing first keeps repeated calls from stacking duplicate tabs.
		tagContainer.removeAllViews();
		
		for(int i=0;details!=null&&i<details.size();i++){
			// A detail whose type is not 1 is replaced by a placeholder evaluation tab carrying an
			// upgrade notice; type-1 details get their own tab.
			if(details.get(i).getType()!=1){
				LessonDetail.Detail nullDetail=new LessonDetail.Detail();
				nullDetail.key="评价";
				nullDetail.content="您所使用的版本尚未具备此功能，请升级";
				tagContainer.addView(createTagView(nullDetail));
			}else{
				tagContainer.addView(createTagView(details.get(i)));
			}
		}
		if(tagContainer.getChildCount() > 0){
			tagContainer.getChildAt(0).setSelected(true);
		}
	}
	
	/**
	 * Each tab keeps its Detail in the view tag so the shared tagClickListener can tell which one
	 * was pressed; zero width with weight 1 splits the row evenly.
	 */
	private TextView createTagView(LessonDetail.Detail detail){
		TextView textView=(TextView) View.inflate(ShopContentActivity.this, R.layout.be_tag_btn, null);
	    textView.setText(detail.getKey());
	    textView.setOnClickListener(tagClickListener);
	    textView.setTag(detail);
	    textView.setLayoutParams(tagLayoutParams);
	    return textView;
	}
	
	/**
	 * Does nothing when no dialog exists, so onResume can call it before creating a new one and
	 * only one dialog stays open.
	 */
	public final void dismissLoading(){
		if(loadingDialog!=null){
			loadingDialog.cancel();
			loadingDialog=null;
		}
	}
	
	public final void showToast(String message){
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	
    @Override
	protected void onResume() {
		super.onResume();
		com.baidu.mobstat.e.a(this);
		// An earlier binding is dropped first, so a resume does not stack a second binding on the
		// same connection.
		if (serviceBound) {
			this.unbindService(serviceConnection);
			serviceBound = false;
		}
		Intent server=new Intent(serviceAction);
		//设置Service所属的包名
		server.setPackage(this.getPackageName());
		Log.i("onion",getPackageName());
		//绑定服务端的service不存在时就立即启动该服务端service
		this.bindService(server, serviceConnection, BIND_AUTO_CREATE);
		
		dismissLoading();
		loadingDialog=new Dialog(ShopContentActivity.this, R.style.dialog_theme_translucent);
		View loading=LayoutInflater.from(this).inflate(R.layout.webview_loading, null);
		((TextView)loading.findViewById(R.id.webview_load_receiver)).setText(R.string.load_list_loading);
		loadingDialog.show();
		loadingDialog.setContentView(loading);
		
		// The goods info is fetched again on every resume, using the goods id from extra
		// "params1"; the reply goes to LessonDetailCallback.
		HashMap<String, String> requestParams=new HashMap<String, String>();
		requestParams.put("userId",currentUser.jPlatformId);
		requestParams.put("goodsid",getIntent().getStringExtra("params1"));
		httpRequester.send("classmate/goods/info.json",requestParams,null,1, new LessonDetailCallback(ShopContentActivity.this));
		
		// detailWebView exists only after loadDetails received details, hence the null checks
		// here, in onPause and in onDestroy.
		if(detailWebView!=null){
			detailWebView.onResume();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		com.baidu.mobstat.e.b(this);
		if(detailWebView!=null){
			detailWebView.onPause();
		}
	}
	
	@Override
	protected void onDestroy() {
		// Unbinds only while the flag says a binding is held, before the base class tears the
		// activity down.
		if(serviceBound){
			this.unbindService(serviceConnection);
			serviceBound = false;
		}
		if(detailWebView!=null){
			detailWebView.loadData("", "text/html; charset=UTF-8", null);
			detailWebView.removeAllViews();
			detailWebView.clearCache(true);
			detailWebView.destroy();
			detailWebView=null;
			System.exit(0);
		}
		super.onDestroy();
	}
	
	/** 连接远程服务 **/
	// 远程服务的action
	private final String serviceAction = "cn.com.obdarix.tx.activity.shop.REMOTE_SERVICE";
	IRemoteService remoteService;
	/**
	 * True while a binding is held; set via markServiceBound and cleared after each unbind in
	 * onResume and onDestroy.
	 */
	boolean serviceBound;
	private ServiceConnection serviceConnection=new RemoteServiceConnection(this);
	
	AdapterView.OnItemClickListener typeClickListener=new TypeTabClickListener(this);
	/**
	 * Type currently priced on screen; set by loadGoods and read by startPay.
	 */
	LessonDetail.Type selectedType=null;
	View.OnClickListener tagClickListener=new DetailTabClickListener(this);
	/**
	 * Request code passed to startActivityForResult in startPay.
	 */
	int requestCode=984;
}
