/*
 * Shows a single shop order. The order comes from one of two places. If a serialized Order arrives
 * as the "params1" extra, it is rendered at once. Otherwise an orderId string is read,
 * initLoadData sends it to the order-detail endpoint, and receiveResponse parses the reply into
 * order before rendering. Both paths render through showOrder, which reads the shared order field,
 * so order must be set before it runs. onClick then uses that same order to open the goods page,
 * start a new purchase in PayPreActivity, or request deletion.
 */
package cn.com.obdarix.tx.activity.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.Goods4Pay;
import cn.com.obdarix.tx.bean.Order;
import cn.com.obdarix.tx.db.DBHelperManager;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.views.wheelview.WheelViewHelper;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class OrderDetailActivity extends OBLServiceMainActivity implements View.OnClickListener{
    /**
     * Set only when no Order extra was passed; initLoadData treats null as "nothing to fetch".
     */
    String orderId;
    LinearLayout addressLayout;
    TextView orderIdText;
    TextView personNameText;
    TextView addressText;
    TextView titleText;
    TextView statusText;
    TextView payTypeText;
    TextView priceText;
    TextView logisticsText;
    TextView phoneText;
    TextView buyAgainButton;
    TextView payButton;
    LinearLayout priceLayout;
    LinearLayout payPriceLayout;
    LinearLayout copperLayout;
    TextView payPriceText;
    TextView copperPriceText;
    Order order;
    ImageView iconImage;
    ImageView statusImage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setClassName(this);
        setTitleBarContentView(R.layout.order_activity);
        setActionBarTitle("订单详情");
        // OrderListActivity.onItemClick puts the tapped Order under this same "params1" key.
        order = (Order) getIntent().getSerializableExtra("params1");
        // Without an Order extra, no view is filled here; showOrder waits for the OrderDetail
        // reply.
        if (order == null){
            orderId = getIntent().getStringExtra("orderId");
        }else{
            showOrder();
        }
    }
    private void showOrder() {
        addressLayout = (LinearLayout) findViewById(R.id.addressLayout);
        // A non-null province id is taken to mean the order has a delivery address; without one,
        // both the address row and the phone row are hidden.
        if (order.getProvinceId() != null){
            addressLayout.setVisibility(View.VISIBLE);
            orderIdText = (TextView) findViewById(R.id.orderIdText);
            orderIdText.setText(order.getOrderinfoId());
            personNameText = (TextView) findViewById(R.id.personNameText);
            personNameText.setText(order.getPersonName());
            addressText = (TextView) findViewById(R.id.addressText);
            DBHelperManager manager = new DBHelperManager(this);
            // The region text is built from the three ids, and the detail address is appended
            // directly with no separator.
            String addressInfo = manager.getAddressInfo(order.getProvinceId(),  order.getCityId(),
                    order.getZoneId());
            addressText.setText(addressInfo+order.getAddress());
        }else{
            addressLayout.setVisibility(View.GONE);
            findViewById(R.id.phoneLayout).setVisibility(View.GONE);
        }

        // Only the first goods entry is shown, so the order is expected to carry at least one
        // Goods4Pay entry.
        Goods4Pay goods = order.getGoods4PayList().get(0);
        iconImage = (ImageView) findViewById(R.id.iconImage);
        ImageLoader.getInstance().displayImage(goods.getIcon(), iconImage, WheelViewHelper.imageOptions);

        titleText = (TextView) findViewById(R.id.titleText);
        titleText.setText(goods.getTitle());

        payTypeText = (TextView) findViewById(R.id.payTypeText);
        // Only payType "1" shows the Alipay label; any other value, including null, shows the bean
        // label, because "1".equals is null-safe.
        payTypeText.setText("1".equals(order.getPayType())?"支付宝":"学豆");

        phoneText = (TextView) findViewById(R.id.phoneText);
        phoneText.setText(order.getPhone());

        String logisticsValue = "商家准备发货中，请稍后";
        logisticsText = (TextView) findViewById(R.id.logisticsText);
        // The placeholder text stays unless wuliuMsg is both non-null and non-empty.
        if (null != order.getWuliuMsg() && !order.getWuliuMsg().isEmpty()){
            logisticsValue = order.getWuliuMsg();
        }
        logisticsText.setText(logisticsValue);
        priceLayout = (LinearLayout) findViewById(R.id.priceLayout);
        priceText = (TextView) findViewById(R.id.priceText);
        // Same payType test as above: "1" shows getPrice() as is, otherwise the copper price gets
        // the bean suffix, e.g. "200" becomes "200学豆".
        priceText.setText("1".equals(order.getPayType())?order.getPrice():(order.getCopperPrice()+"学豆"));

        payPriceLayout = (LinearLayout) findViewById(R.id.payPriceLayout);
        payPriceText = (TextView) findViewById(R.id.payPriceText);
        payPriceText.setText(order.getPayPrice());

        copperLayout = (LinearLayout) findViewById(R.id.copperLayout);
        copperPriceText = (TextView) findViewById(R.id.copperPriceText);
        copperPriceText.setText(order.getCopperPrice());


        statusImage = (ImageView) findViewById(R.id.statusImage);
        statusText = (TextView) findViewById(R.id.statusText);

        buyAgainButton = (TextView) findViewById(R.id.buyAgainButton);
        buyAgainButton.setOnClickListener(this);
        payButton = (TextView) findViewById(R.id.payButton);
        payButton.setOnClickListener(this);
        // Statuses "5" and "2" label the button as buy again, and "4" and "1" label it as pay. Any
        // other status leaves the status image and the layout's default label. Only the label
        // changes: a click always goes to PayPreActivity.
        if ("5".equals(order.getStatus())){
            statusImage.setImageResource(R.drawable.order_status_5);
            buyAgainButton.setText("再次购买");
        }else if ("2".equals(order.getStatus())){
            statusImage.setImageResource(R.drawable.order_status_2);
            buyAgainButton.setText("再次购买");
        }else if ("4".equals(order.getStatus())){
            statusImage.setImageResource(R.drawable.order_status_4);
            buyAgainButton.setText("去 支 付");
        }else if("1".equals(order.getStatus())){
            statusImage.setImageResource(R.drawable.order_status_1);
            buyAgainButton.setText("去 支 付");
        }

        findViewById(R.id.goShopButton).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initLoadData() {
        super.initLoadData();
        Log.i("onion", "orderId"+orderId);
        // Only reached with a non-null orderId when the page was opened by id; an Order extra
        // needs no request.
        if (null != orderId){
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
            params.put("orderId", orderId);
            // The reply comes back through receiveResponse tagged RequestType.OrderDetail.
            mService.sendRequestWithUrl(OrderDetailActivity.class,
                    RequestType.OrderDetail, AppConfig.baseUrl + "classmate/order/getOrderDetail.json", params,
                        2);
        }
    }

    @Override
    public void receiveResponse(Intent intent, RequestType reqType, String url, BusinessResponse response) {
        super.receiveResponse(intent, reqType, url, response);
        cancelLoadingProgress();
        if (reqType == RequestType.OrderDetail){
            order = (Order)((GsonResponse)response).parseAs(Order.class, false);
            // Runs before showOrder, which reads getGoods4PayList().
            order.goods2Goods4Pay();
            showOrder();
        }else if (reqType == RequestType.DeleteOrder){
            showToast("删除成功");
            // -1 is RESULT_OK; OrderListActivity reloads its first page when it gets this result.
            setResult(-1);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.goShopButton:
                Intent shopContentIntent = new Intent(this, ShopContentActivity.class);
                // Takes the goods id from getGoods(), a different list from the Goods4Pay list
                // rendered in showOrder.
                shopContentIntent.putExtra("params1", order.getGoods().get(0).getGoodsId());
                startActivity(shopContentIntent);
                break;
            case R.id.buyAgainButton:
                CommonUiUtils.recordStatEvent(this, "id_to_buy", "orderdetail");
                Intent intent = new Intent(this, PayPreActivity.class);
                ArrayList<Goods4Pay> goods4PayList = new ArrayList<Goods4Pay>();
                // Copied into an ArrayList so it can go as a Serializable extra; PayPreActivity
                // casts "params1" back to List<Goods4Pay>.
                goods4PayList.addAll(order.getGoods4PayList());
                intent.putExtra("params1", goods4PayList);
                startActivity(intent);
                break;
            case R.id.payButton:
                showLoadingProgress(this, R.string.send_request_tip);
                // The loading progress started just above is cancelled in receiveResponse, whose
                // DeleteOrder branch closes this page.
                mService.deleteOrder(OrderDetailActivity.class, order.getOrderinfoId());
                break;
        }
    }
}
