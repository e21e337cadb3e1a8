/*
 * Reads three counts, keys "level0" to "level2", from the "Data" object into a new
 * TxRefsStatisticModel as its central, province and branch numbers, each with -1 as the default.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.TxRefsStatisticModel;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class RefsStatisticParser extends BaseResponse {

	private TxRefsStatisticModel statisticModel;

	@Override
	public final void parseBody(JSONObject obj) {
		// A new model replaces the previous one on every call.
		statisticModel = new TxRefsStatisticModel();
		JSONObject jsObj = JsonUtils.optJSONObject(obj, "Data");
		statisticModel.mCentralNum = JsonUtils.getIntOrDefault(jsObj, "level0", -1);
		statisticModel.mProvinceNum = JsonUtils.getIntOrDefault(jsObj, "level1", -1);
		statisticModel.mBranchNum = JsonUtils.getIntOrDefault(jsObj, "level2", -1);

	}

	@Override
	public final void parseData(JSONObject obj) {
		super.parseBody(obj);
	}

	public final TxRefsStatisticModel getStatisticModel() {
		return statisticModel;
	}

}
