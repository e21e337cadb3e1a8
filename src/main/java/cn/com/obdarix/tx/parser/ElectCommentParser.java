/*
 * Turns the "data" array of a response into TxElectCommentItemInfo entries holding a commenter's
 * name, picture and comment text. parseBody rebuilds the list on each call and getComments returns
 * it. getTotalCount reports the inherited totalCount, which this class never sets itself.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.elect.TxElectCommentItemInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectCommentParser extends BaseResponse {

	private ArrayList<TxElectCommentItemInfo> comments;

	@Override
	public final void parseBody(JSONObject resposeJson) {

		comments = new ArrayList<TxElectCommentItemInfo>();

		// The key is lower-case "data" here; a missing array yields an empty list.
		JSONArray arr = JsonUtils.optJSONArray(resposeJson, "data");

		try {

			if (arr != null) {

				for (int i = 0; i < arr.length(); ++i) {

					// An element that is not an object throws ClassCastException, which the catch
					// below does not wrap.
					JSONObject item = (JSONObject) arr.get(i);

					TxElectCommentItemInfo info = new TxElectCommentItemInfo();

					info.mUserName = JsonUtils.getStringOrEmpty(item, "fuserName");
					info.mUserPic = JsonUtils.getStringOrEmpty(item, "face");
					info.mStrComment = JsonUtils.getStringOrEmpty(item, "content");

					comments.add(info);

				}
			}
		} catch (JSONException e) {
			// Any JSONException from reading the array is rethrown as TxException, keeping the
			// cause.
			throw new TxException("解析SubItems出错", e);
		}

	}

	@Override
	public final int getTotalCount() {
		return totalCount;
	}

	public final ArrayList<TxElectCommentItemInfo> getComments() {
		return comments;
	}

}
