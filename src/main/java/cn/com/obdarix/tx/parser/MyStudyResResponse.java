/*
 * Builds a list of study resources from the "Data" array; each entry's ids, file type, file name,
 * icon URL, child count and resource fields go into a TxMoreMyStudyResInfo. The statusLine
 * constructor only forwards to BaseResponse.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.TxMoreMyStudyResInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStudyResResponse extends BaseResponse{

	private ArrayList<TxMoreMyStudyResInfo> resources;
	
	
	
	public MyStudyResResponse() {
		super();
	}

	public MyStudyResResponse(String statusLine) {
		super(statusLine);
	}

	@Override
	public final void parseBody(JSONObject jObject) {
		// Replaced on each parse, so it is empty rather than null when "Data" is absent.
		resources = new ArrayList<TxMoreMyStudyResInfo>();
		JSONArray jSubItems = JsonUtils.optJSONArray(jObject, "Data");
		if (jSubItems != null) {
			for (int i=0; i<jSubItems.length(); i++) {
				try {
					JSONObject item = (JSONObject) jSubItems.get(i);
					TxMoreMyStudyResInfo resource = new TxMoreMyStudyResInfo();
					// Integer keys absent from an item become -1.
					resource.mId = JsonUtils.getIntOrDefault(item, "id", -1);
					// Only a value of 0 gives false; a missing key defaults to -1 and so gives
					// true, as does any nonzero number.
					resource.mDeletable = (JsonUtils.getIntOrDefault(item, "deletable", -1)) == 0?false:true;
					resource.mFileType = JsonUtils.getIntOrDefault(item, "fileType", -1);
					resource.mLessonId =  JsonUtils.getStringOrEmpty(item, "courseId");
					resource.mResName = JsonUtils.getStringOrEmpty(item, "fileName");
					resource.mPicUrl = JsonUtils.getStringOrEmpty(item, "iconUrl");
					resource.mChildNum = JsonUtils.getIntOrDefault(item, "childrenNumber", -1);
					resource.mResType = JsonUtils.getIntOrDefault(item, "resourceType", -1);
					resource.mResId = JsonUtils.getIntOrDefault(item, "resourceId", -1);
					resources.add(resource);
				} catch (JSONException e){
					// A JSONException on any item turns into a TxException that ends the parse;
					// resources added earlier stay.
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
			
	}

	public final ArrayList<TxMoreMyStudyResInfo> getResources() {
		return resources;
	}
	
}
