package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class MonthStatusResponse extends RawResponse{

	/**
	 * Entry i mirrors character i of "month"; there are always 31 entries.
	 */
	public boolean[] monthFlags = new boolean[31];
	
	@Override
	public final void onResult(JSONObject jsonObj) {
		JSONObject jSubObject = JsonUtils.optJSONObject(jsonObj, "Data");
		if(jSubObject!=null) {
			// one character per day of the month, '0' means not set
			String month1 = JsonUtils.getStringOrEmpty(jSubObject,"month");
			// Days beyond the length of "month" are treated as not set.
			for(int i=0;i<monthFlags.length;i++) {
				if(i >= month1.length() || month1.charAt(i) == '0') {
					monthFlags[i] = false;
				}else{
					// Any character other than '0' counts as set.
					monthFlags[i] = true;
				}
			}
		}
	}

}
