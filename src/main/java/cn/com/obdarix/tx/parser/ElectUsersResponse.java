/*
 * Parses a body whose "data" is an array of two arrays of user records: the first fills users and
 * the second fills voters, with parseUser mapping each record. The top-level "code" is kept as
 * code2. Parsing errors are printed rather than thrown, so callers get whatever was read before
 * the failure.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.elect.TxElectUserInfo;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElectUsersResponse extends BaseResponse {

	ArrayList<TxElectUserInfo> users;
	ArrayList<TxElectUserInfo> voters;
	public String code2;
	
	/**
	 * Copies nine keys into a new user and appends it to the given list. The user is added even
	 * when a read throws, keeping the fields set before the failing key and defaults for the rest.
	 */
	private static void parseUser(JSONObject object, ArrayList<TxElectUserInfo> users) {
		TxElectUserInfo user = new TxElectUserInfo();
		try {
			user.mUserName = object.getString("name");
			user.mPicUrl = object.getString("face");
			user.mClassName = object.getString("clazzName");
			user.mCenter = object.getString("organization");
			user.mGender = object.getString("gender");
			user.mUserId = object.getInt("user");
			user.mIsPraise = object.getBoolean("isVoted");
			user.mPraiseNum = object.getInt("voteCount");
			user.mMajorName = object.getString("majorName");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		users.add(user);
	}
	
	@Override
	public final void parseBody(JSONObject jsonobj) {
		users = new ArrayList<TxElectUserInfo>();
		voters = new ArrayList<TxElectUserInfo>();
		code2 = JsonUtils.getStringOrEmpty(jsonobj, "code");
		JSONArray jSubItems = JsonUtils.optJSONArray(jsonobj, "data");
		// Without "data" both lists stay empty but non-null.
		if (jSubItems == null) {
			return;
		}
		try {
			JSONArray jSubItems1 = jSubItems.getJSONArray(0);
			for(int j=0;j<jSubItems1.length();j++) {
				JSONObject subItems1 = (JSONObject) jSubItems1.get(j);
				parseUser(subItems1, users);
			}
			// Reached only after every entry of the first array succeeds, so a failure there
			// leaves voters empty.
			JSONArray jSubItems2 = jSubItems.getJSONArray(1);
			for(int j=0;j<jSubItems2.length();j++) {
				JSONObject subItems1 = (JSONObject) jSubItems2.get(j);
				parseUser(subItems1, voters);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public final void parseData(JSONObject jsonobj) {
		super.parseBody(jsonobj);

	}

	public final ArrayList<TxElectUserInfo> getUsers() {
		return users;
	}

	public final ArrayList<TxElectUserInfo> getVoters() {
		return voters;
	}

}
