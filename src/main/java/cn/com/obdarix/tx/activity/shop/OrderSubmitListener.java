/*
 * Submits the order from the payment preparation screen. It reads the name, phone and detail
 * address fields and the address map kept as the address label's tag. It validates them only while
 * the address section is visible, then shows a loading dialog and sends a CreateOrder request.
 * With an address map, the map is completed, saved to shared preferences as JSON, and its ids go
 * into the request. Without one, a shorter request without address fields is sent. The two
 * branches pass 1 and 2 as the last request argument.
 */
package cn.com.obdarix.tx.activity.shop;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.FileUtils;
import cn.com.obdarix.tx.utils.RequestType;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 订单提交监听器
 */
final class OrderSubmitListener implements View.OnClickListener {
    final PayPreActivity activity;

    /**
     * 构造方法
     */
    OrderSubmitListener(PayPreActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onClick(View v) {
        CommonUiUtils.recordStatEvent(activity, "id_submit", "");
        String name = activity.nameEdit.getText().toString();
        String phone = activity.phoneEdit.getText().toString();
        String address = activity.detailAddressEdit.getText().toString();
        // The tag is used only if it is a HashMap, as set by AddressHandler; any other tag counts
        // as no address.
        HashMap<String, String> addressMap = (activity.addressText.getTag() != null && activity.addressText.getTag() instanceof HashMap<?, ?>) ? (HashMap<String, String>) activity.addressText.getTag()
                : null;
        // When the address section is hidden no field is checked, and the branch below depends
        // only on whether a map is present.
        if (activity.addressLayout.getVisibility() == View.VISIBLE) {
            if (name.isEmpty() || phone.isEmpty() || address.isEmpty()) {
                activity.showToast("请填写收货信息");
                return;
            } else if (!FileUtils.isMobileNumber(phone)) {
                activity.showToast("请填写正确的手机号");
                return;
            } else if (addressMap == null) {
                activity.showToast("请选择收货地址");
                return;
            }
        }

        activity.showLoadingProgress(activity, R.string.loading);
        // 实体商品
        if (addressMap != null) {
            // These entries are written into the same map object held as the tag, so the saved
            // JSON and any later submit include them.
            addressMap.put("personName", name);
            addressMap.put("phone", phone);
            addressMap.put("addredetail", address);

            // The completed map is stored as one JSON string under "userful_address"; commit
            // writes it synchronously.
            SharedPreferences.Editor editor = OBMainApp.getInstance().getSharedPreferences("ONION2015720", Context.MODE_PRIVATE)
                    .edit();
            editor.putString("userful_address", new JSONObject(addressMap).toString());
            editor.commit();
            Log.i("onion", "addressMap:" + addressMap);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
            params.put("goodsId", activity.goods.goodsId);
            params.put("goodsItemId", activity.goods.goodsTypeId);
            params.put("isUseCopper", activity.useRealPrice ? "1" : "0");
            params.put("provinceId", addressMap.get("proId"));
            params.put("cityId", addressMap.get("cityId"));
            params.put("zoneId", addressMap.get("townId"));
            params.put("address", address);
            params.put("personName", name);
            params.put("phone", phone);
            // A null orderId is sent as an empty string.
            params.put("orderinfoId", activity.orderId == null ? "" : activity.orderId);
            activity.mService.sendRequestWithUrl(PayPreActivity.class, RequestType.CreateOrder, AppConfig.baseUrl
                    + "classmate/order/submit.json", params, 1);
        }
        // 非实体商品
        else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("userId", OBMainApp.getInstance().getCurrentUser().jPlatformId);
            params.put("goodsId", activity.goods.goodsId);
            params.put("goodsItemId", activity.goods.goodsTypeId);
            params.put("isUseCopper", activity.useRealPrice ? "1" : "0");
            params.put("orderinfoId", activity.orderId == null ? "" : activity.orderId);
            activity.mService.sendRequestWithUrl(PayPreActivity.class, RequestType.CreateOrder, AppConfig.baseUrl
                    + "classmate/order/submit.json", params, 2);
        }
    }
}
