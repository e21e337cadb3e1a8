/*
 * Builds an OBBarUser from a response. onResult checks the Code field, and only when it is 200
 * does it copy the Data object's fields into a new user stored in the public user field; any other
 * code, including the -1 used when Code is absent, is kept as the error code. parseBarUser maps a
 * bare JSON object the same way, without firstLogin and without touching parser state. Both strip
 * square brackets from the tags text and map gender to a Chinese label.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.OBBarUser;
import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class OBBarUserParser extends RawResponse{

	public OBBarUser user;
	/**
	 * Starts at 200 and changes only when a non-200 Code is seen, so both a successful parse and a
	 * parser that never ran report 200.
	 */
	private int errorCode = 200;

	
	public static OBBarUser parseBarUser(JSONObject jsonObject){
		OBBarUser user = new OBBarUser();
		user.jPlatformId = JsonUtils.getStringOrEmpty(jsonObject, "id");
		
		user.jFaceUrl = JsonUtils.getStringOrEmpty(jsonObject, "face");
		
		user.jStuName = JsonUtils.getStringOrEmpty(jsonObject, "name");
		
		user.jProfessionCode = JsonUtils.getStringOrEmpty(jsonObject, "majorCode");
		
		user.jProType = JsonUtils.getStringOrEmpty(jsonObject, "type");
		
		user.jStuCell = JsonUtils.getStringOrEmpty(jsonObject, "mobile");
		
		user.jStuCode = JsonUtils.getStringOrEmpty(jsonObject, "username");
		
		user.token = JsonUtils.getStringOrEmpty(jsonObject, "token");
		
		user.jAge = JsonUtils.getStringOrEmpty(jsonObject, "age");
		
		user.jEmail = JsonUtils.getStringOrEmpty(jsonObject, "mail");
		
		user.jMajorName = JsonUtils.getStringOrEmpty(jsonObject, "majorName");
		
		user.jLevel = JsonUtils.getIntOrDefault(jsonObject, "level", -1);
		
		// The face key is read twice: once as the string jFaceUrl and once as the int jFaceId.
		user.jFaceId = JsonUtils.getIntOrDefault(jsonObject, "face", -1);
		
		user.jClassId = JsonUtils.getStringOrEmpty(jsonObject, "clazz");
		
		user.copper = JsonUtils.getStringOrEmpty(jsonObject, "copper");
		
		ArrayList<String> courseName = new ArrayList<String>();
		// Only the bracket characters are removed, so a tags value of "[a,b]" becomes "a,b", with
		// commas and any quotes inside kept.
		String tags = JsonUtils.getStringOrEmpty(jsonObject, "tags").replace("[", "").replace("]", "");
		user.jCourse = tags;
		
		// Any gender other than exactly "female", including a missing one, maps to the male label.
		if (JsonUtils.getStringOrEmpty(jsonObject, "gender").equals("female")) {
			user.jStuSex = "女";
		} else {
			user.jStuSex = "男";
		}
		
		return user;
	}
	
	@Override
	public final void onResult(JSONObject mJsonData) {
		
		int code = JsonUtils.getIntOrDefault(mJsonData, "Code",-1);
		if(code == 200){
			JSONObject subItems = JsonUtils.optJSONObject(mJsonData, "Data");
			// If Code is 200 but Data is not an object, user keeps its earlier value, which is
			// null on a fresh parser, and errorCode stays 200.
			if (subItems != null) {
				
					
					user = new OBBarUser();
					user.jPlatformId = JsonUtils.getStringOrEmpty(subItems, "id");
					
					user.jFaceUrl = JsonUtils.getStringOrEmpty(subItems, "face");
					
					user.jStuName = JsonUtils.getStringOrEmpty(subItems, "name");
					
					user.jProfessionCode = JsonUtils.getStringOrEmpty(subItems, "majorCode");
					
					user.jProType = JsonUtils.getStringOrEmpty(subItems, "type");
					
					user.jStuCell = JsonUtils.getStringOrEmpty(subItems, "mobile");
					
					user.jStuCode = JsonUtils.getStringOrEmpty(subItems, "username");
					
					user.token = JsonUtils.getStringOrEmpty(subItems, "token");
					
					user.jAge = JsonUtils.getStringOrEmpty(subItems, "age");
					
					user.jEmail = JsonUtils.getStringOrEmpty(subItems, "mail");
					
					user.jMajorName = JsonUtils.getStringOrEmpty(subItems, "majorName");
					
					user.jLevel = JsonUtils.getIntOrDefault(subItems, "level", -1);
					
					user.jFaceId = JsonUtils.getIntOrDefault(subItems, "face", -1);
					
					user.jClassId = JsonUtils.getStringOrEmpty(subItems, "clazz");
					
					user.copper = JsonUtils.getStringOrEmpty(subItems, "copper");
					
					user.firstLogin = JsonUtils.getIntOrDefault(subItems, "firstLogin", -1);
					
					ArrayList<String> courseName = new ArrayList<String>();
					String tags = JsonUtils.getStringOrEmpty(subItems, "tags").replace("[", "").replace("]", "");
					user.jCourse = tags;
					
					if (JsonUtils.getStringOrEmpty(subItems, "gender").equals("female")) {
						user.jStuSex = "女";
					} else {
						user.jStuSex = "男";
					}
					
			}
		}else{
			errorCode = code;
		}
	}
	
	public final int getErrorCode(){
		return this.errorCode;
	}

}
