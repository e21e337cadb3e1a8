/*
 * Reads the jUserAttentionState boolean from the Data object of an envelope that
 * BaseResponse.parse has already filled.
 */
package cn.com.obdarix.tx.response;

import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class AttentionResponse extends BaseResponse {
	private boolean attentionState;

	public final boolean isAttentionState() {
		return attentionState;
	}

	@Override
	public final void parseBody(JSONObject response) {
		JSONObject data = JsonUtils.optJSONObject(response, "Data");
		this.attentionState = JsonUtils.getBoolean(data, "jUserAttentionState");
	}

	@Override
	public final void parseData(JSONObject response) {
		super.parseData(response);
	}
}
