/*
 * Parses the standard envelope into the inherited fields, stores the JSON text in json, then
 * passes the parsed object to onResult.
 */
package cn.com.obdarix.tx.response;

import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RawResponse extends BusinessResponse {

	protected boolean autoParse = true;
	public String json = "";

	/**
	 * Does nothing in either branch. parse calls it last, after status, code and message are set,
	 * so an override can read them.
	 */
	public void onResult(JSONObject response) {
		if (status) {

		} else {

		}
	}


	@Override
	public final void parse(String raw) {
		if (autoParse) {
			JSONObject response = null;
			try {
				response = new JSONObject(raw);
			} catch (JSONException e1) {
				return;
			}
			status = JsonUtils.getBoolean(response, "isSuccess");
			code = JsonUtils.getStringOrEmpty(response, "Code");
			message = JsonUtils.getStringOrEmpty(response, "Message");
			totalRecords = JsonUtils.getIntOrDefault(response, "totalRecords", -1);
			totalCount = JsonUtils.getIntOrDefault(response, "totalCount", -1);
			json = response.toString();
			onResult(response);
		}
	}

}
