/*
 * Turns the "Data" array into reference entries, each holding the post id, media type, subject and
 * body strings; parseData forwards its object to the base class's parseBody.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.TxOpenEduRefsListInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RefsListResponse extends  BaseResponse{
	
	ArrayList<TxOpenEduRefsListInfo> refsList;
	
	
	@Override
	public final void parseBody(JSONObject jObject) {
		// Recreated per call; it is empty when "Data" is missing.
		refsList = new ArrayList<TxOpenEduRefsListInfo>();
		JSONArray jSubItems = JsonUtils.optJSONArray(jObject, "Data");
		if (jSubItems != null) {
			for (int i=0; i<jSubItems.length(); i++) {
				try {
					JSONObject item = (JSONObject) jSubItems.get(i);
					TxOpenEduRefsListInfo ref = new TxOpenEduRefsListInfo();
					// The post id is kept as a string exactly as received.
					ref.mResourceId =  JsonUtils.getStringOrEmpty(item, "CMS_PostId");
					ref.mResourcType = JsonUtils.getStringOrEmpty(item, "MediaType");
					ref.mResourceName = JsonUtils.getStringOrEmpty(item, "Subject");
					ref.mResourceBody = JsonUtils.getStringOrEmpty(item, "Body");
					refsList.add(ref);
				} catch (JSONException e){
					// A JSONException ends the parse as a TxException, with earlier entries kept.
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
			
	}

	@Override
	public final void parseData(JSONObject jObject) {
		super.parseBody(jObject);
	}

	public final ArrayList<TxOpenEduRefsListInfo> getRefsList() {
		return refsList;
	}
	

}
