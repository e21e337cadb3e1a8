/*
 * Maps each object in a response's Data array to a MedalIndexBean holding its title, desc and
 * imgPath strings. parseBody rebuilds the list each time it runs, so getMedalIndexes returns only
 * the latest result, or null if parseBody has not run. A JSONException on any element becomes a
 * TxException and ends the parse.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.MedalIndexBean;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MedalIndexParser extends BaseResponse{

	private ArrayList<MedalIndexBean> medalIndexes;
	
	@Override
	public final void parseBody(JSONObject mJsonData) {
		medalIndexes = new ArrayList<MedalIndexBean>();
		// When Data yields null, the freshly made list stays empty.
		JSONArray subItems = JsonUtils.optJSONArray(mJsonData, "Data");
		if (subItems != null) {
			for (int i = 0, length = subItems.length(); i < length; ++i) {
				try {
					JSONObject subItem = (JSONObject) subItems.get(i);
					MedalIndexBean medalIndex = new MedalIndexBean();
					medalIndex.title = JsonUtils.getStringOrEmpty(subItem, "title");
					medalIndex.desc = JsonUtils.getStringOrEmpty(subItem, "desc");
					medalIndex.imgPath = JsonUtils.getStringOrEmpty(subItem, "imgPath");
					medalIndexes.add(medalIndex);
				} catch (JSONException e) {
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
	}
	
	public final ArrayList<MedalIndexBean> getMedalIndexes(){
		return this.medalIndexes;
	}

}
