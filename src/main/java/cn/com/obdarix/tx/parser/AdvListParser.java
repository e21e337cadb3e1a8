/*
 * Turns the Data array of a response body into TxMessageAdv items, one per element, which
 * getAdvList returns. Missing string fields become empty through JsonUtils, and a missing type
 * becomes -1.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.bean.message.TxMessageAdv;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdvListParser extends BaseResponse {

	private ArrayList<TxMessageAdv> advList;

	public AdvListParser() {
		super();
	}

	/**
	 * Returns null until parseBody has run.
	 */
	public final ArrayList<TxMessageAdv> getAdvList() {
		return advList;
	}


	@Override
	public final void parseBody(JSONObject data) {
		// The list is rebuilt on every parse. An absent Data array leaves it empty rather than
		// null.
		advList = new ArrayList<TxMessageAdv>();

		JSONArray subItemJsonArray;
		subItemJsonArray = JsonUtils.optJSONArray(data, "Data");

		if (subItemJsonArray != null) {
			try {
				for (int i = 0; i < subItemJsonArray.length(); i++) {
					// An element that is not a JSON object raises ClassCastException, which is not
					// caught here.
					JSONObject jo = (JSONObject) subItemJsonArray.get(i);

					TxMessageAdv adv = new TxMessageAdv();
					adv.jAdvId = JsonUtils.getStringOrEmpty(jo, "id");
					adv.jType = JsonUtils.getIntOrDefault(jo, "type", -1);
					adv.jMainPic = JsonUtils.getStringOrEmpty(jo, "faceImage");
					adv.jMainDetailPic = JsonUtils.getStringOrEmpty(jo, "linkImage");
					adv.jMainPage = JsonUtils.getStringOrEmpty(jo, "linkPage");
					advList.add(adv);
				}
			} catch (JSONException e) {
				// A JSONException aborts the whole parse and is rethrown with its cause kept, so
				// no partial list is meant to be used.
				throw new TxException("解析SubItems出错", e);
			}
		}
	}
}
