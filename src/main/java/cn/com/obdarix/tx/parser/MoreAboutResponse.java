/*
 * Copies four contact strings from the "Data" object into a TxMoreAboutInfo.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.TxMoreAboutInfo;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class MoreAboutResponse extends BaseResponse{
	
	private TxMoreAboutInfo moreAboutInfo;
	
	@Override
	public final void parseBody(JSONObject jObject) {
		JSONObject jSubObject = JsonUtils.optJSONObject(jObject, "Data");
		// When "Data" is absent nothing is created, so getMoreAboutInfo returns null after a first
		// parse, or the earlier object if this response is parsed again.
		if(jSubObject!=null) {
			moreAboutInfo = new TxMoreAboutInfo();
			moreAboutInfo.jServicePhone = JsonUtils.getStringOrEmpty(jSubObject, "ServicePhone");
			moreAboutInfo.jServiceQQ = JsonUtils.getStringOrEmpty(jSubObject, "ServiceQQ");
			moreAboutInfo.jServiceQQGroup = JsonUtils.getStringOrEmpty(jSubObject, "ServiceQQGroup");
			moreAboutInfo.jCoopPhone = JsonUtils.getStringOrEmpty(jSubObject, "cooperation");
		}
	}

	public final TxMoreAboutInfo getMoreAboutInfo() {
		return moreAboutInfo;
	}
}
