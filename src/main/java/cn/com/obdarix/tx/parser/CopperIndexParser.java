/*
 * Turns the "Data" array of a response into CopperIndexBean records, one per element, each with a
 * copper amount, a date built from milliseconds and a description. parseBody builds a fresh list
 * on every call, so getCopperIndexList returns null before the first parse and only the latest
 * result after it.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.CopperIndexBean;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CopperIndexParser extends BaseResponse {

	private ArrayList<CopperIndexBean> copperIndexList;

	@Override
	public final void parseBody(JSONObject obj) {
		copperIndexList = new ArrayList<CopperIndexBean>();
		JSONArray jsArray = JsonUtils.optJSONArray(obj, "Data");
		if (jsArray != null) {
			for (int i = 0; i < jsArray.length(); i++) {

				try {
					JSONObject objMoreItem = (JSONObject) jsArray.get(i);
					CopperIndexBean txIndexBean = new CopperIndexBean();
					txIndexBean.c_copper = JsonUtils.getIntOrDefault(objMoreItem, "c_copper", -1);
					txIndexBean.date = JsonUtils.getDateFromMillis(objMoreItem, "date");
					txIndexBean.description = JsonUtils.getStringOrEmpty(objMoreItem, "description");

					copperIndexList.add(txIndexBean);

				} catch (JSONException e) {
					// A JSONException ends the whole parse by rethrowing it as TxException, and
					// entries added before it stay in the list.
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
	}

	public final ArrayList<CopperIndexBean> getCopperIndexList() {
		return copperIndexList;
	}

}
