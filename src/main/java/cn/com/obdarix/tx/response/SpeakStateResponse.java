/*
 * Reads jSpeakState and the key spelled taskVale from the envelope's Data object into speakState
 * and taskValue, passing -1 as the fallback for each. parseBody skips BaseResponse's status check.
 */
package cn.com.obdarix.tx.response;

import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public final class SpeakStateResponse extends BaseResponse{
	public int speakState;
	public int taskValue;
	@Override
	public final void parseBody(JSONObject response) {
		JSONObject data=JsonUtils.optJSONObject(response,"Data");
		if (data != null ) {
			speakState = JsonUtils.getIntOrDefault(data, "jSpeakState", -1);
			taskValue = JsonUtils.getIntOrDefault(data, "taskVale", -1);
		}
	}

	@Override
	public final void parseData(JSONObject response) {
		super.parseBody(response);
	}
}
