/*
 * Parses the standard envelope into the inherited status, code, message and count fields, and
 * keeps both the whole JSON and the Data text as strings. Data is converted with Gson only when
 * parseAs is called, so parse must run first.
 */
package cn.com.obdarix.tx.response;

import cn.com.obdarix.tx.utils.JsonUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GsonResponse extends BusinessResponse {
	protected boolean autoParse = true;
	/**
	 * Both fields start empty rather than null, so calling parseAs before a successful parse skips
	 * conversion and returns null.
	 */
	public String rawJson = "";
	public String dataJson = "";
	public Object parsed;

	public GsonResponse() {
	}

	public GsonResponse(String raw) {
		parse(raw);
	}

	/**
	 * 在parse完成以后调用该方法，将数据转化成javabean。
	 * @param prototype class object of the object.
	 * @return 转化完成的对象
	 */
	public final Object parseAs(Class prototype, boolean listObjectOrNot) {
		if (!dataJson.isEmpty()) {
			if (listObjectOrNot) {
				List<Object> list = new ArrayList<Object>();
				Gson gson = new Gson();
				try {
					// If Data is not an array, or an element is not an object, the loop stops; the
					// elements read so far become parsed.
					JSONArray array = new JSONArray(dataJson);
					for (int i = 0; i < array.length(); ++i) {
						Object o = gson.fromJson(array.getJSONObject(i).toString(), prototype);
						list.add(o);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				parsed = list;
			} else {
				parsed = new Gson().fromJson(dataJson, prototype);
			}
		}
		return parsed;
	}

	@Override
	public final void parse(String raw) {
		JSONObject response;
		try {
			response = new JSONObject(raw);
		} catch (JSONException e1) {
			// Invalid JSON leaves every field as it was.
			return;
		}
		status = JsonUtils.getBoolean(response, "isSuccess");
		code = JsonUtils.getStringOrEmpty(response, "Code");
		message = JsonUtils.getStringOrEmpty(response, "Message");
		totalRecords = JsonUtils.getIntOrDefault(response, "totalRecords", -1);
		totalCount = JsonUtils.getIntOrDefault(response, "totalCount", -1);
		rawJson = response.toString();
		dataJson = response.optString("Data");

	}
}
