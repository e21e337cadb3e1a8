/*
 * Parses a JSON object string into a PersonInfo when the object is built. Each key is copied into
 * the matching PersonInfo field through JsonUtils helpers, which supply a default for missing
 * values. Missing text falls back to an empty value. Most missing numbers fall back to -1, but
 * copper and loginCount fall back to 0. If the string is not valid JSON, user stays null.
 */
package cn.com.obdarix.tx.bean.netbean;

import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoData {

	/**
	 * Public and null whenever the input could not be parsed as a JSON object.
	 */
	public PersonInfo user;

	public UserInfoData(String httpData) {
		parseDataToObject(httpData);
	}

	private void dataToObsPersonInfoFormat(JSONObject jObject) {
		user = new PersonInfo();
		// The id is the only value read with optString directly rather than through JsonUtils.
		user.id = jObject.optString("id");
		user.jUserName = JsonUtils.getStringOrEmpty(jObject, "name");// 真实姓名
		user.jUserType = JsonUtils.getStringOrEmpty(jObject, "type");
		user.JPhone = JsonUtils.getStringOrEmpty(jObject, "mobile");
		user.jUserCode = JsonUtils.getStringOrEmpty(jObject, "username");
		// The age is fetched as an int and then turned into text, so when the default comes back
		// jAge holds the string "-1".
		user.jAge = String.valueOf(JsonUtils.getIntOrDefault(jObject, "age", -1));
		user.jEmail = JsonUtils.getStringOrEmpty(jObject, "mail");// 邮箱
		user.jMajorName = JsonUtils.getStringOrEmpty(jObject, "majorName");
		// A value of -1 here and in the other numeric fields means the key was absent. It is not a
		// real level.
		user.jLevel = JsonUtils.getIntOrDefault(jObject, "level", -1);// 等级
		user.jImgId = JsonUtils.getStringOrEmpty(jObject, "face");// 图像
		user.jCenter = JsonUtils.getStringOrEmpty(jObject, "organization");
		user.jClassName = JsonUtils.getStringOrEmpty(jObject, "clazzName");// 班级
		// Only the exact text "male" maps to 男. Anything else maps to 女, including an empty value,
		// "Male" or "MALE".
		String sex = JsonUtils.getStringOrEmpty(jObject, "gender");
		if (sex.equals("male")) {
			sex = "男";
		} else {
			sex = "女";
		}
		user.jSex = sex;
		// The coin total and sign-in day count default to 0 rather than -1, so a missing key reads
		// as zero.
		user.jTotalCoin = JsonUtils.getIntOrDefault(jObject, "copper", 0);
		user.jSignDay = JsonUtils.getIntOrDefault(jObject, "loginCount", 0);
		// todayValue is read as a boolean here.
		user.jIsTodaySign = JsonUtils.getBoolean(jObject, "todayValue");
		user.jExp = JsonUtils.getIntOrDefault(jObject, "exp", -1);
		user.jCurGrade = JsonUtils.getIntOrDefault(jObject, "currentGrade", -1);
		user.jCurGradeExp = JsonUtils.getIntOrDefault(jObject,
				"currentGradeExp", -1);
		user.jNextGradeExp = JsonUtils.getIntOrDefault(jObject,
				"nextGradeExp", -1);
		user.jCity = JsonUtils.getIntOrDefault(jObject, "city", -1);
		user.jProvince = JsonUtils.getIntOrDefault(jObject, "province", -1);
		user.jZone = JsonUtils.getIntOrDefault(jObject, "zone", -1);
		user.jLearningCenter = JsonUtils.getStringOrEmpty(jObject,
				"learningCenter");
		user.jMajorCode = JsonUtils.getStringOrEmpty(jObject, "majorCode");
		user.jQQ = JsonUtils.getStringOrEmpty(jObject, "qq");
		user.jHometown = JsonUtils.getStringOrEmpty(jObject, "hometown");
		user.jWebsite = JsonUtils.getStringOrEmpty(jObject, "website");
		user.jZipcode = JsonUtils.getIntOrDefault(jObject, "zipcode", -1);
		user.jNation = JsonUtils.getStringOrEmpty(jObject, "nation");
		user.jAddress = JsonUtils.getStringOrEmpty(jObject, "address");
		user.jRootOrg = JsonUtils.getStringOrEmpty(jObject, "rootOrg");
		user.jScoreUrl = JsonUtils.getStringOrEmpty(jObject, "scoreUrl");
	}

	/**
	 * 将接口返回的数据解析成相应的对象
	 * 
	 * @param httpData
	 */
	private void parseDataToObject(String httpData) {
		JSONObject mJSONObject = null;
		try {
			// A parse failure is only printed, so dataToObsPersonInfoFormat is skipped and user
			// stays null.
			mJSONObject = new JSONObject(httpData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (mJSONObject != null) {
			dataToObsPersonInfoFormat(mJSONObject);
		}
	}

	public PersonInfo getUser() {
		return user;
	}

}
