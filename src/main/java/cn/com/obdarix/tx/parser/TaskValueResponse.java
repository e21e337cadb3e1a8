/*
 * Extracts one integer from the "Data" object under the key "taskVale", or -1 when it cannot be
 * read.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class TaskValueResponse extends BaseResponse {

	/**
	 * Stays 0 until parseBody runs.
	 */
	private int taskValue;

	@Override
	public final void parseBody(JSONObject jsonobj) {
		JSONObject jSubObject = JsonUtils.optJSONObject(jsonobj, "Data");
		taskValue = JsonUtils.getIntOrDefault(jSubObject, "taskVale", -1);
	}

	@Override
	public final void parseData(JSONObject jsonobj) {
		super.parseData(jsonobj);
	}

	public final int getTaskValue() {
		return taskValue;
	}
	

}
