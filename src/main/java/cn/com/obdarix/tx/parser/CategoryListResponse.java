/*
 * Turns the "Data" array of the body into a list of category id and name pairs, skipping
 * categories whose name contains either of two fixed substrings; parseData hands its object to the
 * base class's parseBody.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.TxOpenEduCategoryInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListResponse extends  BaseResponse{
	
	ArrayList<TxOpenEduCategoryInfo> categories;
	
	
	@Override
	public final void parseBody(JSONObject jObject) {
		// The list is recreated on every call, so it holds only the latest body and is empty, not
		// null, when "Data" is absent.
		categories = new ArrayList<TxOpenEduCategoryInfo>();
		JSONArray jSubItems = JsonUtils.optJSONArray(jObject, "Data");
		if (jSubItems != null) {
			for (int i=0; i<jSubItems.length(); i++) {
				try {
					JSONObject item = (JSONObject) jSubItems.get(i);
					TxOpenEduCategoryInfo category = new TxOpenEduCategoryInfo();
					category.mCategoryId =  JsonUtils.getStringOrEmpty(item, "CMS_CategoryId");
					category.mCategoryName = JsonUtils.getStringOrEmpty(item, "CategoryName");
					// Both contains checks must be false for a category to be kept; a name
					// containing either substring is dropped.
					if(!category.mCategoryName.contains("IP课件")&&!category.mCategoryName.contains("直播课堂")) {
						categories.add(category);
					}
				} catch (JSONException e){
					// A JSONException ends the whole parse as a TxException; categories added
					// before it stay in the list.
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
			
	}

	@Override
	public final void parseData(JSONObject jObject) {
		super.parseBody(jObject);
	}

	public final ArrayList<TxOpenEduCategoryInfo> getCategories() {
		return categories;
	}
	

}
