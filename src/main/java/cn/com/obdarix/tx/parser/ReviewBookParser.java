/*
 * Collects review-book entries from the "Data" array of a raw response, each element giving a
 * code, a URL-decoded name, a question count and a video flag. The list is created once in the
 * constructor and onResult appends to it, so feeding the same parser two responses accumulates the
 * entries of both.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.subjectDB.TXSubjectReviewBookInfoItem;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.utils.JsonUtils;
import cn.com.obdarix.tx.utils.UrlDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReviewBookParser  extends RawResponse {
	
	private ArrayList<TXSubjectReviewBookInfoItem> reviewBookItems;
	
	public ReviewBookParser(){
		reviewBookItems = new ArrayList<TXSubjectReviewBookInfoItem>();
	}
	
	@Override
	public final void onResult(JSONObject jObj) {
		JSONArray jsArray = JsonUtils.optJSONArray(jObj, "Data");
		if (jsArray != null) {
			for (int i = 0; i < jsArray.length(); i++) {
				JSONObject jsItem;
				try {
					// An element that is not an object raises ClassCastException, which the
					// JSONException handler below does not catch.
					jsItem = (JSONObject) jsArray.get(i);
					TXSubjectReviewBookInfoItem item = new TXSubjectReviewBookInfoItem();
					
					item.mCode = JsonUtils.getStringOrEmpty(jsItem, "code");
					item.mName = UrlDecoder.decode(JsonUtils.getStringOrEmpty(jsItem, "name"));
					item.mCount = JsonUtils.getIntOrDefault(jsItem, "questionCount", -1);
					item.mHasVideo = JsonUtils.getBoolean(jsItem, "hasVideo");
					
					reviewBookItems.add(item);		
				} catch (JSONException e) {
					throw new TxException("解析SubItems出错", e);
				}
			}
		}

	}
	public final ArrayList<TXSubjectReviewBookInfoItem> getReviewBookItems(){
		return this.reviewBookItems;
	}
	

}
