/*
 * Parses a page of users: reads the current page number, then maps each element of the "data"
 * array to a TxElectUserInfo with id, name, picture, gender, class, major, organization, vote
 * state and vote count. Results are left in the public fields curPage and users, which parseBody
 * replaces on each call. parseData goes to the base class's parseBody, not to this override.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.elect.TxElectUserInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectUserParser extends BaseResponse {

	//当前页数
	public int curPage;

	public ArrayList<TxElectUserInfo> users;

	@Override
	public final void parseBody(JSONObject resposeJson) {

		users = new ArrayList<TxElectUserInfo>();

		// -1 when "curPNumber" is absent.
		curPage = JsonUtils.getIntOrDefault(resposeJson, "curPNumber", -1);

		JSONArray arr = JsonUtils.optJSONArray(resposeJson, "data");

		try {

			if (arr != null) {
				for (int i = 0; i < arr.length(); ++i) {

					JSONObject item = (JSONObject) arr.get(i);

					TxElectUserInfo info = new TxElectUserInfo();
					// Missing numeric fields become -1, so callers can tell them apart from a real
					// zero.
					info.mUserId = JsonUtils.getIntOrDefault(item, "user", -1);
					info.mUserName = JsonUtils.getStringOrEmpty(item, "name");
					info.mPicUrl = JsonUtils.getStringOrEmpty(item, "face");
					info.mGender = JsonUtils.getStringOrEmpty(item, "gender");
					info.mClassName = JsonUtils.getStringOrEmpty(item, "clazzName");
					info.mMajorName = JsonUtils.getStringOrEmpty(item, "majorName");
					info.mCenter = JsonUtils.getStringOrEmpty(item, "organization");
					info.mIsPraise = JsonUtils.getBoolean(item, "isVoted");
					info.mPraiseNum = JsonUtils.getIntOrDefault(item, "voteCount", -1);
					
					users.add(info);

				}
			}

		} catch (JSONException e) {
			throw new TxException("解析SubItems出错", e);
		}

	}

	@Override
	public final void parseData(JSONObject resposeJson) {
		super.parseBody(resposeJson);
	}

	
}
