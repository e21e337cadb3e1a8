/*
 * Shows one shop item's details and lets the user exchange it, or open its course if it was
 * already exchanged. onCreate reads the list item passed as the serializable "ShopInfo" extra and
 * keeps the exchange button disabled. initLoadData requests the details by that item's id, and
 * receiveResponse stores detailItem, fills the views and enables the button. A click either opens
 * the lesson detail screen or shows a confirmation dialog handled by ShopDetailDialogListener.
 * exchange() sends the buy request, whose More_Shop_Buy response shows a success toast or a dialog
 * saying the user has too few beans.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.lesson.subjectLesson.TXSubjectLessonDetailActivity;
import cn.com.obdarix.tx.bean.coin.TxMoreShopItem;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.parser.ShopItemParser;
import cn.com.obdarix.tx.parser.SuccessResponse;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.ImageLoader2;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.HashMap;

/**
 * 商品详情Activity
 */
public class OBLMoreShopDetailActivity extends OBLServiceMainActivity implements View.OnClickListener {
	private ImageView picImage;
	private TextView nameText;
	private TextView priceText;
	private TextView buyNumText;
	private TextView descText;
	private Button exchangeButton;

	private TxMoreShopItem shopInfo;
	/**
	 * Null until the detail response arrives; onClick and exchange() both read it.
	 */
	TxMoreShopItem detailItem;

	// 兑换当前商品
	void exchange() {
		showLoadingProgress(this, R.string.info_loading);
		// The price is cast to int, so any fractional part is dropped before it is sent along with
		// the item id and course id.
		mService.buyShopGoods(OBLMoreShopDetailActivity.class, detailItem.jID, (int) detailItem.jPrice,
				detailItem.jCourseId);
	}

	@Override
	public void initLoadData() {
		showLoadingProgress(this, R.string.info_loading);

		int strId = shopInfo.jID;

		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userId", OBMainApp.currentUser.jPlatformId);
		params.put("goodsId", strId + "");

		mService.sendRequest(OBLMoreShopDetailActivity.class, RequestType.Get_More_Shop_Detail, ShopItemParser.class, R.string.more_shop_detail, params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setClassName(this);
		super.onCreate(savedInstanceState);

		setTitleBarContentView(R.layout.activity_more_shop_detail);
		setActionBarTitle("商品详情");

		// The starting intent must carry extras holding a TxMoreShopItem under "ShopInfo";
		// initLoadData reads its id.
		shopInfo = (TxMoreShopItem) this.getIntent().getExtras().getSerializable("ShopInfo");
		picImage = (ImageView) findViewById(R.id.more_shop_detail_image);

		nameText = (TextView) findViewById(R.id.user_score_usercenter_result_name);
		priceText = (TextView) findViewById(R.id.more_shop_detail_price);
		buyNumText = (TextView) findViewById(R.id.more_shop_detail_buynum);
		descText = (TextView) findViewById(R.id.more_shop_detail_desc);

		exchangeButton = (Button) findViewById(R.id.more_shop_detail_exchange);
		exchangeButton.setOnClickListener(this);
		// The button stays disabled until the detail response sets detailItem, so onClick never
		// sees it null.
		exchangeButton.setEnabled(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.more_shop_detail_exchange:
			if (detailItem.jIsBuy) {
				Intent intent = new Intent();
				Bundle data = new Bundle();
				TXLessonInfo lesson = new TXLessonInfo();
				lesson.jLessonID = detailItem.jCourseId;
				// The lesson name comes from the list item passed in, not from the detail
				// response, matching the name shown at the top.
				lesson.jLessonName = shopInfo.jName;
				intent.setClass(OBLMoreShopDetailActivity.this, TXSubjectLessonDetailActivity.class);
				data.putSerializable("lessonInfo", lesson);
				intent.putExtras(data);
				startActivity(intent);
			} else {
				CommonUiUtils.getInstance().showWarningDialog(this, "立即兑换？", exchangeListener);
			}
			break;
		}
	}

	/**
	 * Built when the activity is constructed, so the listener holds this activity from the start.
	 */
	private DialogInterface.OnClickListener exchangeListener = new ShopDetailDialogListener(this);

	@Override
	public void receiveResponse(Intent intent, RequestType requestType, String resultMessage, BusinessResponse response) {
		super.receiveResponse(intent, requestType, resultMessage, response);

		switch (requestType) {
		case Get_More_Shop_Detail:
			ShopItemParser shopDetailParser = (ShopItemParser) response;
			if (shopDetailParser != null) {
				detailItem = shopDetailParser.shopItem;
				ImageLoader2.getInstance(this).displayImage(picImage, detailItem.jPicUrl);
				nameText.setText(shopInfo.jName);
				buyNumText.setText(detailItem.jBuyNum + "人已兑换");
				descText.setText(detailItem.jDesc);

				exchangeButton.setEnabled(true);

				// The same button serves both states: already exchanged shows the label "学习课程" and
				// opens the course, otherwise it shows the price and offers the exchange.
				if (detailItem.jIsBuy) {
					priceText.setText("已兑换");
					exchangeButton.setText("学习课程");
				} else {
					priceText.setText(detailItem.jPrice + "学豆");
					exchangeButton.setText("立即兑换");
				}
			}
			break;

		case More_Shop_Buy:
			SuccessResponse successResponse = (SuccessResponse) response;
			if (successResponse != null) {
				// Any unsuccessful buy result is shown as the insufficient-beans dialog; no other
				// failure reason is told apart here.
				if (successResponse.success) {
					Toast.makeText(OBLMoreShopDetailActivity.this, "恭喜兑换成功！", Toast.LENGTH_LONG).show();
				} else {
					CommonUiUtils.getInstance().showMessageDialog(this, "您的学豆不足耶~ 赶快赚取学豆吧！", "飞奔赚学豆", new ShopBuyConfirmListener(this));
				}
			}
			break;

		default:
			break;
		}
		// The progress dialog is dismissed after every response type, including ones not handled
		// by this switch.
		cancelLoadingProgress();
	}
}
