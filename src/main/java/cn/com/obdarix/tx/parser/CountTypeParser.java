/*
 * Builds a map from count type to total count out of the "Data" array, but only when the
 * response's "isSuccess" flag is set. The map is created once in the constructor, so repeated
 * parses merge into it.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountTypeParser extends BaseResponse {
	public Map<Integer, Integer> countByType;
	public CountTypeParser(){
		countByType = new HashMap<Integer,Integer>();
	}
	@Override
	public final void parseBody(JSONObject obj) {
		
		if(JsonUtils.getBoolean(obj, "isSuccess")){
			JSONArray jsonArr = JsonUtils.optJSONArray(obj, "Data");
			for(int i =0; i<jsonArr.length(); i++){
				try {
					JSONObject ent = jsonArr.getJSONObject(i);
					int countType = JsonUtils.getIntOrDefault(ent, "countType", -1);
					int totalCount = JsonUtils.getIntOrDefault(ent, "totalCount", -1);
					// A repeated countType overwrites the earlier total, and entries without the
					// key all land on the -1 default.
					countByType.put(countType, totalCount);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}
	@Override
	public final void parseData(JSONObject obj) {
		super.parseBody(obj);
	}
}
