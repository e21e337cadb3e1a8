package cn.com.obdarix.tx.response;

import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the common fields and hands the body to parseBody. Subclasses that override parseBody skip
 * the isSuccess check made here.
 */
public class BaseResponse extends BusinessResponse {

	public String json;
	protected boolean autoParse = true;

	public BaseResponse() {
	}

	/**
	 * parse runs inside this constructor, before subclass field initializers. Any initialized
	 * subclass field would overwrite what parseBody set.
	 */
	public BaseResponse(String rawResponse) {
		super(rawResponse);
		this.autoParse = true;
		parse(rawResponse);
	}

	/**
	 * the function that is implement by sub-class.
	 * 
	 * To parse real data.
	 */
	public void parseBody(JSONObject response) {
		if (status) {
			parseData(response);
		}
	}

	/**
	 * the function that need to be override.
	 * 
	 * To parse real data if business result success.
	 */
	public void parseData(JSONObject response) {
	}

	@Override
	public final void parse(String raw) {
		if (autoParse) {
			JSONObject response;
			try {
				response = new JSONObject(raw);
			} catch (JSONException e1) {
				// Malformed JSON leaves every field as it was and calls no hook.
				return;
			}
			status = JsonUtils.getBoolean(response, "isSuccess");
			code = JsonUtils.getStringOrEmpty(response, "Code");
			message = JsonUtils.getStringOrEmpty(response, "Message");
			this.totalRecords = JsonUtils.getIntOrDefault(response,
					"totalRecords", -1);
			this.totalCount = JsonUtils.getIntOrDefault(response, "totalCount",
					-1);
			json = response.toString();
			// The common fields and json are set first so that parseBody can read them.
			parseBody(response);
		}
	}
}
