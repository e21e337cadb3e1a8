/*
 * Maps each entry of the "Data" array to a WonderfulActivInfo with numeric id and type, title,
 * image and page links, course id and goods id; the public activity field ends on the last item
 * built.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WonderfulActivResponse extends RawResponse {

	public WonderfulActivInfo activity;
	/**
	 * Never cleared, so repeated onResult calls keep appending to the same list.
	 */
	ArrayList<WonderfulActivInfo> activities = new ArrayList<WonderfulActivInfo>();
	
	@Override
	public final void onResult(JSONObject jsonobj) {
		JSONArray jSubItems = JsonUtils.optJSONArray(jsonobj, "Data");
		if(jSubItems!=null) {
			for(int i=0;i<jSubItems.length();i++) {
				// The try covers one item: a bad entry is printed and skipped while the loop goes
				// on, so one malformed element does not drop the rest.
				try {
					JSONObject subItems1 = jSubItems.getJSONObject(i);
					activity = new WonderfulActivInfo();
					// A missing id or type becomes -1.
					activity.id = JsonUtils.getIntOrDefault(subItems1, "id", -1);
					activity.type = JsonUtils.getIntOrDefault(subItems1, "type", -1);
					activity.title = JsonUtils.getStringOrEmpty(subItems1, "title");
					activity.linkImage = JsonUtils.getStringOrEmpty(subItems1, "linkImage");
					activity.faceImage = JsonUtils.getStringOrEmpty(subItems1, "faceImage");
					activity.linkPage = JsonUtils.getStringOrEmpty(subItems1, "linkPage");
					activity.courseId = JsonUtils.getStringOrEmpty(subItems1, "courseId");
					activity.goodsId = JsonUtils.getStringOrEmpty(subItems1, "goodsId");
					activities.add(activity);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
		}
	}

	public final ArrayList<WonderfulActivInfo> getActivities() {
		return activities;
	}
}
