/*
 * Reads the "isSuccess" flag from the "Data" object into success; parseData forwards its object to
 * the base class's parseBody.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class SuccessResponse extends BaseResponse {

	/**
	 * Holds the result of the most recent parseBody call.
	 */
	public boolean success;
	
	@Override
	public final void parseBody(JSONObject jObject) {
		JSONObject jSubObject = JsonUtils.optJSONObject(jObject, "Data");
		success = JsonUtils.getBoolean(jSubObject, "isSuccess");
	}

	@Override
	public final void parseData(JSONObject jObject) {
		super.parseBody(jObject);
	}
}
