/*
 * Builds the list of all courses from a response body. parseBody replaces the list and totalCount5
 * on every call, then maps each object in Data to a TXLessonInfo. Along the way it lowercases two
 * course IDs, reads begin and end times only for type 4, and collects the img array into a list of
 * strings. getTotalCount is overridden to return totalCount5. A JSONException on a whole element
 * becomes a TxException, while failures inside the img array are only printed and skipped.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;
import cn.com.obdarix.tx.utils.SerializableList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有课程
 *
 */
public class TXLessonParser extends BaseResponse {

	SerializableList< TXLessonInfo> lessons ;
	public int totalCount5 = 0;
	
	@Override
	public final void parseBody(JSONObject mJsonData) {
		lessons = new SerializableList<TXLessonInfo>();
		totalCount5 = JsonUtils.getIntOrDefault(mJsonData, "totalCount", -1);
		JSONArray subItems = JsonUtils.optJSONArray(mJsonData, "Data");
		ArrayList<String> imgs;
		if (subItems != null) {
			for (int i = 0, length = subItems.length(); i < length; ++i) {
				try {
					JSONObject subItem = (JSONObject) subItems.get(i);
					TXLessonInfo lessonInfo = new TXLessonInfo();
					
					lessonInfo.jLessonID = JsonUtils.getStringOrEmpty(subItem, "id");
					
					lessonInfo.jLessonName = JsonUtils.getStringOrEmpty(subItem, "name");
					
					lessonInfo.jLessonIconUrl = JsonUtils.getStringOrEmpty(subItem, "faceUrl");
					
					lessonInfo.jLessonType = JsonUtils.getIntOrDefault(subItem, "type", -1);
					
					lessonInfo.jLessonZoneNum = JsonUtils.getIntOrDefault(subItem, "speakCount", -1);
					
					lessonInfo.jResourceNum = JsonUtils.getIntOrDefault(subItem, "resourceCount", -1);
					
					lessonInfo.jStudentNum = JsonUtils.getIntOrDefault(subItem, "userCount", -1);
					
					lessonInfo.jSelected = JsonUtils.getBoolean(subItem, "selected");
					
					lessonInfo.jRedirectUrl = JsonUtils.getStringOrEmpty(subItem, "redirectUrl");
					
					lessonInfo.jRedirectType = JsonUtils.getIntOrDefault(subItem, "redirectType", -1);
					
					lessonInfo.jMoodleCourseId = JsonUtils.getStringOrEmpty(subItem, "moodleCourseId");
					
					lessonInfo.jCourseType = JsonUtils.getIntOrDefault(subItem, "courseType", 0);
					
					lessonInfo.jCredit = JsonUtils.getIntOrDefault(subItem, "credit", -1);
					
					lessonInfo.jResMsg = JsonUtils.getStringOrEmpty(subItem, "resource");
					
					lessonInfo.jActivityMsg = JsonUtils.getStringOrEmpty(subItem, "title");
					
					lessonInfo.jPublicDesc = JsonUtils.getStringOrEmpty(subItem, "description");
					
					lessonInfo.fromkj = JsonUtils.getIntOrDefault(subItem, "fromkj", 0);
					
					lessonInfo.selectTerm = JsonUtils.getStringOrEmpty(subItem, "selectTerm");
					
					// jHasEE is true only when hasTk is exactly 1; 0, any other number, or a
					// missing key (default -1) all give false.
					lessonInfo.jHasEE = JsonUtils.getIntOrDefault(subItem, "hasTk",-1) == 1;
					
					lessonInfo.canQuit = JsonUtils.getBoolean(subItem, "canQuit");
					// 这两个课程ID统一转为小写
					if(lessonInfo.jLessonID.equals("TKJSJ"))
					{
						// Only these two exact uppercase IDs are rewritten; every other ID keeps
						// its case.
						lessonInfo.jLessonID = "tkjsj";
					}
					
					if(lessonInfo.jLessonID.equals("TKSJS"))
					{
						lessonInfo.jLessonID = "tksjs";
					}
					
					
					// Only type 4 courses get begin and end times; for other types these fields
					// keep whatever value a new TXLessonInfo starts with.
					if(lessonInfo.jLessonType == 4)
					{
						lessonInfo.jBeginTime = JsonUtils.getStringOrEmpty(subItem, "beginTime");
						lessonInfo.jEndTime = JsonUtils.getStringOrEmpty(subItem, "endTime");
					}
					
					JSONArray imgjJsonArray = null;
					// A new list is made for each course, so every lesson gets its own image list,
					// which is empty when img yields nothing.
					imgs = new ArrayList<String>();
					
					 try {
						 // A missing or non-array img key throws here; the error is printed, and
						 // the course is still added with an empty image list.
						 imgjJsonArray = subItem.getJSONArray("img");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					
					if(imgjJsonArray != null )
					{	
						for(int j = 0; j<imgjJsonArray.length(); ++j)
						{
						    try {
								// A bad entry is printed and skipped, so three entries with an
								// unreadable second one give a two-item list.
								imgs.add(imgjJsonArray.getString(j));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							
						}
					}
					
					lessonInfo.img = imgs;
					
					lessonInfo.detail = JsonUtils.getStringOrEmpty(subItem, "detail");
					
					lessons.add(lessonInfo);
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
	
	@Override
	public final int getTotalCount() {
		return totalCount5;
	}
	
	public final SerializableList< TXLessonInfo> getLessons() {
		return this.lessons;
	}

}
