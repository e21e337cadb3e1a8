/*
 * Prepares checkout for goods passed as a list in the "params1" extra, treating the first entry as
 * the item being bought. onCreate shows its price and pay method. For goods matched as type 0, it
 * also fills in a delivery address from the saved address map or the user's profile and sets up
 * the area picker popup. initLoadData asks the server for the item's current state; that reply
 * closes the page if the item is off sale, or else updates the pay type and prices. A CreateOrder
 * reply sends the user to the bean result page or the Alipay page, and an OK result from either
 * closes this page with OK as well.
 */
package cn.com.obdarix.tx.activity.shop;

import alipay.PayDemoActivity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.Goods4Pay;
import cn.com.obdarix.tx.bean.ReflshGoods;
import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.db.DBHelperManager;
import cn.com.obdarix.tx.response.BusinessResponse;
import cn.com.obdarix.tx.response.GsonResponse;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.GoodsTypeUtils;
import cn.com.obdarix.tx.utils.LoginSessionStore;
import cn.com.obdarix.tx.utils.RequestType;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.adapter_tx.GoodsPayAdapter;
import cn.com.obdarix.tx.views.wheelview.AreaPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPreActivity extends OBLServiceMainActivity{
    private ListView listView;
    /**
     * Replaced in onCreate by the list from the intent, and goodsAdapter shows that same list.
     */
    List<Goods4Pay> goodsList = new ArrayList<Goods4Pay>();
    GoodsPayAdapter goodsAdapter;
    TextView addressText;
    TextView priceText;
    TextView confirmButton;
    TextView payTypeText;
    LinearLayout addressLayout;
    EditText phoneEdit;
    EditText detailAddressEdit;
    EditText nameEdit;
    ImageView payImage;
    /**
     * When building the Alipay intent, this chooses between refreshedGoods.getRealprice() and
     * getPrice().
     */
    boolean useRealPrice;
    LinearLayout changeLayout;
    TextView descText;
    ImageView payTypeIcon;
    /**
     * The first entry of goodsList. applyGoods changes it in place, so the list row picks up new
     * prices after notifyDataSetChanged.
     */
    Goods4Pay goods;
    /**
     * Starts as the "params2" extra and is overwritten by the orderinfoId in a CreateOrder reply.
     */
    String orderId = "";
    /**
     * Set by the ReflashGoods reply and read when the Alipay intent is built.
     */
    ReflshGoods refreshedGoods;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Both result pages are started with code 1, and an OK
        // from either is passed on to whoever opened this page.
        if (RESULT_OK == resultCode){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setClassName(this);
        setTitleBarContentView(R.layout.pay_pre_activity);
        setActionBarTitle("支付");
        // Unchecked cast: the intent must carry a non-empty List<Goods4Pay> under "params1".
        goodsList = (List<Goods4Pay>)getIntent().getSerializableExtra("params1");
        orderId = getIntent().getStringExtra("params2");
        goods = goodsList.get(0);
        rootView = findViewById(R.id.rootView);
        nameEdit = (EditText) findViewById(R.id.personNameText);
        addressText = (TextView)findViewById(R.id.addressText);
        detailAddressEdit = (EditText) findViewById(R.id.detailAddressEdit);
        phoneEdit = (EditText) findViewById(R.id.phoneEdit);
        payImage = (ImageView)findViewById(R.id.payImage);
        descText = (TextView)findViewById(R.id.descText);
        changeLayout = (LinearLayout)findViewById(R.id.changeLayout);
        priceText = (TextView)findViewById(R.id.priceText);
        confirmButton = (TextView)findViewById(R.id.confirmButton);
        payTypeText = (TextView)findViewById(R.id.payWayText);
        payTypeIcon = (ImageView)findViewById(R.id.payTypeIcon);
        confirmButton.setOnClickListener(new OrderSubmitListener(this));
        listView = (ListView) findViewById(R.id.listView);
        goodsAdapter = new GoodsPayAdapter(this, goodsList);
        listView.setAdapter(goodsAdapter);

        // null means "no refresh yet", so the price and pay method come from the goods as
        // received.
        applyGoods(null);


        addressLayout = (LinearLayout)findViewById(R.id.addressLayout);
        // Only when isType matches goodType against 0 is the address block shown and filled in;
        // otherwise it is hidden.
        if (GoodsTypeUtils.isType(goods.goodType, 0)){
            addressLayout.setVisibility(View.VISIBLE);
            pickerView = View.inflate(this, R.layout.area_wheelview, null);
            HashMap<String, String> addressMap = LoginSessionStore.getAddressMap();
            PersonInfo myInfo = LoginSessionStore.getPersonInfo();
            String provinceCode = null;
            String cityCode = null;
            String zoneCode = null;
            DBHelperManager manager = new DBHelperManager(this);
            Log.i("onion", "map"+addressMap);
            Log.i("onion", "personInfo"+myInfo);
            // The saved map comes first. The profile is used only when the map is empty and the
            // profile has an address and positive province, city and zone ids. With neither, the
            // codes stay null and the fields stay blank.
            if (!addressMap.isEmpty()){
                provinceCode = addressMap.get("proId");
                cityCode = addressMap.get("cityId");
                zoneCode = addressMap.get("townId");

                addressText.setText(manager.getAddressInfo(provinceCode, cityCode, zoneCode));
                // The map rides on addressText as its tag, which carries the selected ids along
                // with the visible text.
                addressText.setTag(addressMap);
                // String concatenation turns a missing key into the text "null".
                phoneEdit.setText(""+addressMap.get("phone"));
                detailAddressEdit.setText(""+addressMap.get("addredetail"));
                nameEdit.setText(""+addressMap.get("personName"));
            }else if (myInfo.jAddress != null && myInfo.jProvince > 0 && myInfo.jCity > 0 && myInfo.jZone > 0){
                provinceCode = ""+myInfo.jProvince;
                cityCode = ""+myInfo.jCity;
                zoneCode = ""+myInfo.jZone;
                addressText.setText(manager.getAddressInfo(provinceCode, cityCode, zoneCode));
                phoneEdit.setText(myInfo.JPhone);
                detailAddressEdit.setText(myInfo.jAddress);
                nameEdit.setText(myInfo.jUserName);

                // The profile values are written into the map from getAddressMap in the same keys
                // the first branch reads, and that map is then attached as the tag.
                addressMap.put("proId", provinceCode);
                addressMap.put("proName", manager.getAddressName(provinceCode));
                addressMap.put("cityId", cityCode);
                addressMap.put("cityName", manager.getAddressName(provinceCode, cityCode));
                addressMap.put("townId", zoneCode);
                addressMap.put("townName", manager.getAddressName(provinceCode, cityCode, zoneCode));
                addressMap.put("personName", myInfo.jUserName);
                addressMap.put("phone", myInfo.JPhone);
                addressMap.put("addredetail", myInfo.jAddress);
                addressText.setTag(addressMap);
            }
            // The picker starts from whichever codes were found above, or from null codes if
            // neither source had any.
            AreaPicker.setupPicker(this, pickerView, provinceCode, cityCode, zoneCode, new AddressHandler(this));
            addressText.setOnClickListener(new KeyboardHideListener(this));
        }else{
            addressLayout.setVisibility(View.GONE);
        }

        payImage.setOnClickListener(new CopperToggleListener(this));
    }
    /**
     * A non-null refresh copies the server's pay type, current price and old price onto goods.
     * Then buyType "1" shows a "￥" price with the Alipay label; anything else shows beans, e.g.
     * currentPrice 300 becomes "300学豆".
     */
    private void applyGoods(ReflshGoods goods){
        if (goods != null){
            this.goods.buyType = goods.getPaytype();
            this.goods.setCurrentPrice(goods.getPrice());
            this.goods.setOrginPrice(goods.getOldprice());
        }
        if ("1".equals(this.goods.buyType)){
            priceText.setText("￥"+this.goods.getCurrentPrice());
            payTypeText.setText("支付宝");
            payTypeIcon.setImageResource(R.drawable.alipay_icon);
        }else{
            payTypeText.setText("学习豆");
            payTypeIcon.setImageResource(R.drawable.money_icon);
            priceText.setText(this.goods.getCurrentPrice()+"学豆");
        }
    }
    @Override
    public void initLoadData() {
        super.initLoadData();
        // isReload limits this to one refresh; the ReflashGoods reply sets it.
        if (!isReload){
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
            params.put("goodsitemid", goods.goodsTypeId);
            mService.sendRequestWithUrl(PayPreActivity.class, RequestType.ReflashGoods,
                    AppConfig.baseUrl + "classmate/goods/copperchange.json", params, 2);
            showLoadingProgress(this, R.string.send_request_tip);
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
    public void receiveResponse(Intent intent, RequestType reqType, String url, BusinessResponse response) {
        super.receiveResponse(intent, reqType, url, response);
        cancelLoadingProgress();
        if (reqType == RequestType.CreateOrder){
            Intent payIntent = null;
            JSONObject resultObject = null;
            try {
                resultObject = new JSONObject(((GsonResponse)response).dataJson);
            } catch (JSONException e) {
                e.printStackTrace();
                showToast("系统错误请重试");
                return;
            }
            orderId = resultObject.optString("orderinfoId");
            // Status "1" means the order was created. Bean purchases (buyType "2") go straight to
            // the success page with true; any other buy type goes to the Alipay page with the
            // server's orderStr. Status "3" goes to the result page with false and the server
            // message. Any other status just shows the message.
            if ("1".equals(resultObject.optString("status"))){
                if ("2".equals(goods.buyType)){
                    CommonUiUtils.recordStatEvent(this, "id_pay_ok", "onlybeans");
                    payIntent = new Intent(this, PaySufActivity.class);
                    payIntent.putExtra("params1", true);
                    payIntent.putExtra("params2", goods);
                    payIntent.putExtra("orderId", orderId);
                    // finish() comes before the intent is started below, so this page closes
                    // instead of waiting for a result.
                    finish();
                }else{
                    payIntent = new Intent(this, PayDemoActivity.class);
                    payIntent.putExtra("params1", resultObject.optString("orderStr"));
                    payIntent.putExtra("params2", new String[]{goods.getTitle(),
                            useRealPrice ? refreshedGoods.getRealprice():refreshedGoods.getPrice()});
                    payIntent.putExtra("params3", goods);
                    payIntent.putExtra("orderId", orderId);
                }
            }else if ("3".equals(resultObject.optString("status"))){
                payIntent = new Intent(this, PaySufActivity.class);
                payIntent.putExtra("params1", false);
                payIntent.putExtra("params2", goods);
                payIntent.putExtra("intentstring",resultObject.optString("msg"));
                finish();
            }else{
                showToast(resultObject.optString("msg"));
            }
            // payIntent is still null when the status was neither "1" nor "3".
            if (payIntent != null){
                startActivityForResult(payIntent, 1);
            }
        }else if (reqType == RequestType.ReflashGoods){
            Log.i("onion", "jsonContent"+((GsonResponse)response).dataJson);
            refreshedGoods = (ReflshGoods)((GsonResponse)response).parseAs(ReflshGoods.class, false);
            ReflshGoods goods = refreshedGoods;

            // Any status other than "1" is treated as off sale, and the page closes.
            if (!"1".equals(goods.getStatus())){
                showToast("该商品已下架");
                finish();
            }else{
                // The change row is shown only for goods paid by Alipay that have ischange "1".
                if (goods != null && "1".equals(goods.getPaytype()) && "1".equals(goods.getIschange())){
                    changeLayout.setVisibility(View.VISIBLE);
                    descText.setText(goods.getDesc());
                }else{
                    changeLayout.setVisibility(View.GONE);
                }
                applyGoods(goods);
                goodsAdapter.notifyDataSetChanged();
            }
            // Set in both branches, so the refresh is not repeated by initLoadData.
            isReload = true;
        }
    }

    PopupWindow popupWindow;
    View rootView;
    View pickerView;

    // Shows the given view in a full-screen popup anchored to the bottom of the page.
    static void showPopup(PayPreActivity activity, View view){
        if (activity.popupWindow == null)
        {
            activity.popupWindow = new PopupWindow(view, -1, -2);
            activity.popupWindow.setOutsideTouchable(false);
            activity.popupWindow.setWidth(-1);
            activity.popupWindow.setHeight(-1);
            ColorDrawable drawable = new ColorDrawable(-1342177280);
            activity.popupWindow.setBackgroundDrawable(drawable);
            activity.popupWindow.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
            activity.popupWindow.update();
            return;
        }
        activity.popupWindow.showAtLocation(activity.rootView, Gravity.BOTTOM, 0, 0);
    }

    static void dismissPopup(PayPreActivity activity){
        if (activity.popupWindow != null)
        {
            activity.popupWindow.dismiss();
            // Clearing the field makes the next showPopup build a new window from the view it is
            // given.
            activity.popupWindow = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Back closes an open popup instead of leaving the page; popupWindow stays set here, so
        // showPopup reuses it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (popupWindow != null) && (popupWindow.isShowing())){
            popupWindow.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
