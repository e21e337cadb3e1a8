/*
 * Reads update details from the "Data" object into a VersionInfo: download URL, description, a
 * numeric version id and a force value that defaults to 0.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.VersionInfo;
import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class VersionResponse extends RawResponse{

	public VersionInfo version;
	
	@Override
	public final void onResult(JSONObject jObject) {
		JSONObject jSubObject = JsonUtils.optJSONObject(jObject, "Data");
		// Without "Data", version stays null or keeps an earlier value.
		if(jSubObject!=null) {
			version = new VersionInfo();
			version.jUpdateUrl = JsonUtils.getStringOrEmpty(jSubObject, "url");
			version.jVerDes = JsonUtils.getStringOrEmpty(jSubObject, "description");
			String verid = JsonUtils.getStringOrEmpty(jSubObject, "version");
			// Integer.parseInt throws NumberFormatException for text that is not a plain integer,
			// and nothing here catches it.
			version.jVersionId = Integer.parseInt(verid);
			version.force = JsonUtils.getIntOrDefault(jSubObject, "force", 0);
		}
	}

}
