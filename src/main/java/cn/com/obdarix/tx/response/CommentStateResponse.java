/*
 * Reads jCommentState from the envelope's Data object into commentState, passing -1 as the
 * fallback. parseBody is overridden without BaseResponse's status check, so this happens whatever
 * isSuccess says; with no Data object, commentState stays 0.
 */
package cn.com.obdarix.tx.response;

import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public final class CommentStateResponse extends BaseResponse{
	public int commentState;
	@Override
	public final void parseBody(JSONObject response) {
		JSONObject data=JsonUtils.optJSONObject(response,"Data");
		if (data != null ) {
			commentState = JsonUtils.getIntOrDefault(data, "jCommentState", -1);
		}
	}

	@Override
	public final void parseData(JSONObject response) {
		super.parseBody(response);
	}
}
