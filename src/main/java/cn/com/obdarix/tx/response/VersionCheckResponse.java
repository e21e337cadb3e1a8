/*
 * Fills an OBVersionInfo with the number, name, URL, update content and size of the first element
 * of the data array. A new OBVersionInfo replaces the old one on every call, even when the array
 * is missing or empty.
 */
package cn.com.obdarix.tx.response;

import cn.com.obdarix.tx.bean.OBVersionInfo;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VersionCheckResponse extends BaseResponse {

	OBVersionInfo versionInfo;

	// 解析 data 数组中的第一条版本信息
	@Override
	public final void parseBody(JSONObject response){
		// The key is lowercase data, unlike the Data key that the other responses read.
		JSONArray data=JsonUtils.optJSONArray(response,"data");
		versionInfo=new OBVersionInfo();
		if (data != null && data.length() > 0) {
	        try {
	        	// If element 0 is not an object, this line throws before any setter runs, leaving
	        	// versionInfo with nothing set.
	        	JSONObject version = data.getJSONObject(0);
	        	versionInfo.setmVersionNum(JsonUtils.getIntOrDefault(version,"OBVersionNum",-1));
	        	versionInfo.setmVersionName(JsonUtils.getStringOrEmpty(version,"OBVersionName"));
	        	versionInfo.setmVersionURL(JsonUtils.getStringOrEmpty(version,"OBVersionURL"));
	        	versionInfo.setmVersionUpataContent(JsonUtils.getStringOrEmpty(version,"OBVersionContent"));
	        	versionInfo.setmVersionSize(JsonUtils.getStringOrEmpty(version,"OBVersionSize"));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}

	@Override
	public final void parseData(JSONObject response) {
		super.parseBody(response);
	}
	
}
