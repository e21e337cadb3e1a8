/*
 * Parses resource entries from the "Data" array into a SerializableList of ResPEInfo, each with
 * id, name, type and status, alongside "totalCount" (default -1). parseBody replaces the list on
 * each call and getResPEInfos returns that same instance. parseData hands off to the base class's
 * parseBody.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.ResPEInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;
import cn.com.obdarix.tx.utils.SerializableList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResPEInfoParser extends BaseResponse {

	public int totalCount10 = 0;

	SerializableList<ResPEInfo> resPEInfos;

	@Override
	public final void parseBody(JSONObject resposeJson) {

		resPEInfos = new SerializableList<ResPEInfo>();
		totalCount10 = JsonUtils.getIntOrDefault(resposeJson, "totalCount",
				-1);

		JSONArray arr = JsonUtils.optJSONArray(resposeJson, "Data");

		try {
			if (arr != null) {
				for (int i = 0; i < arr.length(); ++i) {
					JSONObject item = (JSONObject) arr.get(i);

					ResPEInfo bean = new ResPEInfo();

					// A missing id becomes -1.
					bean.jResId = JsonUtils.getIntOrDefault(item, "id", -1);
					bean.jResName = JsonUtils.getStringOrEmpty(item, "name");
					bean.jResType = JsonUtils.getStringOrEmpty(item, "type");
					// A missing "status" becomes 6, unlike the -1 default used for the other
					// numbers here.
					bean.jResStatus = JsonUtils.getIntOrDefault(item, "status",
							6);

					resPEInfos.add(bean);
				}
			}

		} catch (JSONException e) {
			throw new TxException("解析SubItems出错", e);
		}
	}

	@Override
	public final void parseData(JSONObject resposeJson) {
		super.parseBody(resposeJson);
	}

	public final SerializableList<ResPEInfo> getResPEInfos() {
		return resPEInfos;
	}
}
