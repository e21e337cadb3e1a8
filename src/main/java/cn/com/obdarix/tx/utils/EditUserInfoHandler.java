/*
 * Handler for the address picker's results. On what 1997 it shows the chosen province, city and
 * town, stores their ids and saves them; on 1997 or 2997 it closes the helper's popup.
 */
package cn.com.obdarix.tx.utils;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

/**
 * 定义一个handler用于处理省市县的接口返回信息
 */
final class EditUserInfoHandler extends Handler {
    final EditUserInfoHelper helper;

    EditUserInfoHandler(EditUserInfoHelper aEditUserInfoHelper) {
        super();
        helper = aEditUserInfoHelper;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;

            // obj must be a map holding proName, cityName and townName, plus numeric proId, cityId
            // and townId; a missing or non-numeric id makes parseInt throw.
            case 1997:
                @SuppressWarnings("unchecked")
                HashMap<String, String> datamap = (HashMap<String, String>) message.obj;
                helper.addressView.setText(datamap.get("proName") + datamap.get("cityName") + datamap.get("townName"));
                helper.addressView.setTag(datamap);
                helper.personInfo.jProvince = Integer.parseInt(datamap.get("proId"));
                helper.personInfo.jCity = Integer.parseInt(datamap.get("cityId"));
                helper.personInfo.jZone = Integer.parseInt(datamap.get("townId"));
                // 保存地址
                helper.activity.mService.updatePersonInfo(helper.activity.getClass(), "", "Province", helper.personInfo);
                // 同时dismiss弹出框

            case 2997:
                // 隐藏弹出框
                EditUserInfoHelper.closePopup(helper);
                // Case 1997 has no break and falls through to here, so a saved address also closes
                // the popup; any other what, such as 3997, is ignored.
                break;
        }
    }
}
