/*
 * Reads a single statistics record from the "Data" object, not an array, into a StatisticsInfo,
 * with ints defaulting to -1 and "ifBuy" read as a boolean, plus "totalCount". parseBody creates a
 * new StatisticsInfo on each call and getStatistics returns it.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.StatisticsInfo;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class StatisticsParser extends BaseResponse {

	public int totalCount11 = 0;

	StatisticsInfo statistics;

	@Override
	public final void parseBody(JSONObject resposeJson) {

		statistics = new StatisticsInfo();
		totalCount11 = JsonUtils.getIntOrDefault(resposeJson, "totalCount", -1);

		// There is no try/catch, because none of these calls declares JSONException.
		JSONObject item = JsonUtils.optJSONObject(resposeJson, "Data");

		statistics.jCount = JsonUtils.getIntOrDefault(item, "count", -1);
		statistics.jUser = JsonUtils.getIntOrDefault(item, "user", -1);
		statistics.jCorrectCount = JsonUtils.getIntOrDefault(item, "correctCount", -1);
		statistics.jGoodsId = JsonUtils.getIntOrDefault(item, "goodsId", -1);
		statistics.jPrice = JsonUtils.getIntOrDefault(item, "price", -1);
		statistics.jHasBuy = JsonUtils.getBoolean(item, "ifBuy");

	}

	@Override
	public final void parseData(JSONObject resposeJson) {
		super.parseBody(resposeJson);
	}

	public final StatisticsInfo getStatistics() {
		return statistics;
	}
}
