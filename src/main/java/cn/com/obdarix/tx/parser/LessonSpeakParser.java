/*
 * Builds the list of lesson discussion posts from a response body. parseBody replaces the list on
 * each call, stores the response's totalCount, and maps each object in the Data array to a
 * LessonSpeak whose fields are read from keys of the same names. Numbers get -1 passed as their
 * default, text is read as strings, and the post time goes through a millisecond-string date
 * reader. A JSONException on any element aborts the parse with a TxException.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.LessonSpeak;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取课程讨论列表
 *
 */
public final class LessonSpeakParser extends BaseResponse {
	
	ArrayList< LessonSpeak> lessonSpeaks;
	/**
	 * Set from totalCount on each parse; starts at 0.
	 */
	public int totalCount6 = 0;
	
	@Override
	public final void parseBody(JSONObject mJsonData) {
		lessonSpeaks = new ArrayList< LessonSpeak>();
		totalCount6 = JsonUtils.getIntOrDefault(mJsonData, "totalCount", -1);
		JSONArray subItems = JsonUtils.optJSONArray(mJsonData, "Data");
		if (subItems != null) {
			for (int i = 0, length = subItems.length(); i < length; ++i) {
				try {
					// subItems.get returns a plain Object, so this cast expects every Data element
					// to be a JSON object.
					JSONObject subItem = (JSONObject) subItems.get(i);
					LessonSpeak lessonSpeak = new LessonSpeak();
					
					lessonSpeak.jSpeakID = JsonUtils.getIntOrDefault(subItem, "jSpeakID", -1);
					
					lessonSpeak.jSpeakerID = JsonUtils.getIntOrDefault(subItem, "jSpeakerID", -1);
					
					lessonSpeak.jSpeakerName = JsonUtils.getStringOrEmpty(subItem, "jSpeakerName");
					
					lessonSpeak.jSpeakerIcon = JsonUtils.getStringOrEmpty(subItem, "jSpeakerIcon");
					
					lessonSpeak.jSpeakDateTime = JsonUtils.getDateFromMillisString(subItem, "jSpeakDateTime");
					
					lessonSpeak.jSpeakContent = JsonUtils.getStringOrEmpty(subItem, "jSpeakContent");
					
					lessonSpeak.jBeForwardSpeakID = JsonUtils.getIntOrDefault(subItem, "jBeForwardSpeakID", -1);
					
					lessonSpeak.jCourseID = JsonUtils.getStringOrEmpty(subItem, "jCourseID");
					
					lessonSpeak.jCourseName = JsonUtils.getStringOrEmpty(subItem, "jCourseName");
					
					// The jOriginal fields are read from the same flat element as the others; no
					// nested object is read.
					lessonSpeak.jOriginalSpeakID = JsonUtils.getIntOrDefault(subItem, "jOriginalSpeakID", -1);
					
					lessonSpeak.jOriginalSpeakName = JsonUtils.getStringOrEmpty(subItem, "jOriginalSpeakName");
					
					lessonSpeak.jOriginalSpeakContent = JsonUtils.getStringOrEmpty(subItem, "jOriginalSpeakContent");
					
					lessonSpeak.jOriginalSpeakState  = JsonUtils.getIntOrDefault(subItem, "jOriginalSpeakState", -1);
					
					lessonSpeak.jSpeakTranspondCount = JsonUtils.getIntOrDefault(subItem, "jSpeakTranspondCount", -1);
					
					lessonSpeak.jSpeakSupportCount = JsonUtils.getIntOrDefault(subItem, "jSpeakSupportCount", -1);
					
					lessonSpeak.jSpeakReviewCount = JsonUtils.getIntOrDefault(subItem, "jSpeakReviewCount", -1);
					
					lessonSpeak.jSpeakState = JsonUtils.getIntOrDefault(subItem, "jSpeakState", -1);
					
					lessonSpeaks.add(lessonSpeak);
					
				} catch (JSONException e) {
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
	}
	
	@Override
	public final void parseData(JSONObject jsonData) {
	    super.parseBody(jsonData);
	}

}
