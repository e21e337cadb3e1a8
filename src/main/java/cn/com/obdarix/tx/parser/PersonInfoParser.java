/*
 * Fills a PersonInfo with the user's profile when a raw response carries a Data object. Otherwise
 * person is left untouched, which means null on a fresh parser. Each field is copied from one key
 * of the Data object, with numbers read as ints and text read as strings. Each call that finds
 * Data replaces any earlier PersonInfo with a new one.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.PersonInfo;
import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

/**
 * @describle 获取用户信息
 *
 */
public class PersonInfoParser extends RawResponse {

    public PersonInfo person;

    @Override
    public final void onResult(JSONObject jsonObject) {
        
        JSONObject json = JsonUtils.optJSONObject(jsonObject, "Data");
        if(json != null){
            person = new PersonInfo();
            // The id is read with org.json's optString, not JsonUtils, and that method gives an
            // empty string for a missing key.
            person.id = json.optString("id");
            person.jUserName = JsonUtils.getStringOrEmpty(json, "name");
            person.jUserType = JsonUtils.getStringOrEmpty(json, "type");
            person.JPhone = JsonUtils.getStringOrEmpty(json, "mobile");
            person.jUserCode = JsonUtils.getStringOrEmpty(json, "username");
            // Age is read as an int and stored as text, so the -1 default becomes the string "-1".
            person.jAge = String.valueOf(JsonUtils.getIntOrDefault(json, "age", -1));
            person.jEmail = JsonUtils.getStringOrEmpty(json, "mail");
            person.jMajorName = JsonUtils.getStringOrEmpty(json, "majorName");
            person.jLevel = JsonUtils.getIntOrDefault(json, "level", -1);
            person.jImgId = JsonUtils.getStringOrEmpty(json, "face");
            person.jCenter = JsonUtils.getStringOrEmpty(json, "organization");
            person.jClassName = JsonUtils.getStringOrEmpty(json, "clazzName");
            // This test is for "male", the reverse of the user parser, so a missing or unknown
            // gender maps to the female label.
            if (JsonUtils.getStringOrEmpty(json, "gender").equals("male")) {
                person.jSex = "男";
            } else {
                person.jSex = "女";
            }
            // Coins and sign-in days default to 0, while the other numbers here default to -1.
            person.jTotalCoin = JsonUtils.getIntOrDefault(json, "copper", 0);
            person.jSignDay = JsonUtils.getIntOrDefault(json, "loginCount", 0);
            person.jIsTodaySign = JsonUtils.getBoolean(json, "todayValue");
            person.jExp = JsonUtils.getIntOrDefault(json, "exp", -1);
            person.jCurGrade = JsonUtils.getIntOrDefault(json, "currentGrade", -1);
            person.jCurGradeExp = JsonUtils.getIntOrDefault(json, "currentGradeExp", -1);
            person.jNextGradeExp = JsonUtils.getIntOrDefault(json, "nextGradeExp", -1);
            // City, province and zone are stored as int values, with -1 as the default.
            person.jCity = JsonUtils.getIntOrDefault(json, "city", -1);
            person.jProvince = JsonUtils.getIntOrDefault(json, "province", -1);
            person.jZone = JsonUtils.getIntOrDefault(json, "zone", -1);
            person.jLearningCenter = JsonUtils.getStringOrEmpty(json, "learningCenter");
            person.jMajorCode = JsonUtils.getStringOrEmpty(json, "majorCode");
            person.jQQ = JsonUtils.getStringOrEmpty(json, "qq");
            person.jHometown = JsonUtils.getStringOrEmpty(json, "hometown");
            person.jWebsite = JsonUtils.getStringOrEmpty(json, "website");
            person.jZipcode = JsonUtils.getIntOrDefault(json, "zipcode",-1);
            person.jNation = JsonUtils.getStringOrEmpty(json, "nation");
            person.jAddress = JsonUtils.getStringOrEmpty(json, "address");
            person.jRootOrg = JsonUtils.getStringOrEmpty(json, "rootOrg");
            person.jScoreUrl = JsonUtils.getStringOrEmpty(json, "scoreUrl");
            person.birthday = JsonUtils.getStringOrEmpty(json, "birthday");
            person.nickname = JsonUtils.getStringOrEmpty(json, "nickName");
            person.occupation = JsonUtils.getIntOrDefault(json, "occupation", -1);
        }
    }

}
