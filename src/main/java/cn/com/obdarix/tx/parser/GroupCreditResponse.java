/*
 * Maps each entry of the "Data" array to a GroupInfoBean, putting the credit text in subtitle, the
 * date in icon and the description in title.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.activity.group.GroupInfoBean;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupCreditResponse extends BaseResponse {

	private ArrayList<GroupInfoBean> credits;
	
	@Override
	public final void parseBody(JSONObject jObject) {
		// A fresh list on each call; it stays empty when "Data" is absent.
		credits = new ArrayList<GroupInfoBean>();
		JSONArray jSubItems = JsonUtils.optJSONArray(jObject, "Data");
		if (jSubItems != null) {
			for (int i=0; i<jSubItems.length(); i++) {
				try {
					JSONObject item = (JSONObject) jSubItems.get(i);
					GroupInfoBean creditItem = new GroupInfoBean();
					creditItem.subtitle = JsonUtils.getStringOrEmpty(item, "c_credit");
					creditItem.icon = JsonUtils.getStringOrEmpty(item, "date");
					creditItem.title = JsonUtils.getStringOrEmpty(item, "description");
					credits.add(creditItem);
				} catch (JSONException e){
					// A JSONException stops the loop as a TxException; beans already added remain.
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
			
	}

	public final ArrayList<GroupInfoBean> getCredits() {
		return credits;
	}

}
