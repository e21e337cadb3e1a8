/*
 * Turns each object in a response's Data array into a NumberIndexBean by letting Gson bind the
 * object's JSON text. The list is replaced on every parseBody call and is null before the first; a
 * JSONException on any element is rethrown as TxException.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.NumberIndexBean;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NumberIndexParser extends BaseResponse{

	private ArrayList<NumberIndexBean> numberIndexes;
	
	@Override
	public final void parseBody(JSONObject mJsonData) {
		numberIndexes = new ArrayList<NumberIndexBean>();
		JSONArray subItems = JsonUtils.optJSONArray(mJsonData, "Data");
		if (subItems != null) {
			for (int i = 0, length = subItems.length(); i < length; ++i) {
				try {
					JSONObject subItem = (JSONObject) subItems.get(i);
					// The element is written back to text and parsed again by a new Gson instance,
					// so binding follows the bean's field names.
					NumberIndexBean numberIndex = new Gson().fromJson(subItem.toString(), NumberIndexBean.class);
					numberIndexes.add(numberIndex);
				} catch (JSONException e) {
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
	}
	
	public final ArrayList<NumberIndexBean> getNumberIndexes(){
		return this.numberIndexes;
	}

}
