/*
 * Builds a list of study lessons from the "Data" array, mapping each entry's ids, file type, name,
 * icon URL, child count and resource fields into a TxMoreMyStudyLessonInfo. The statusLine
 * constructor only forwards to BaseResponse.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.TxMoreMyStudyLessonInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStudyLessonResponse extends BaseResponse {

	private ArrayList<TxMoreMyStudyLessonInfo> lessons;
	
	
	public MyStudyLessonResponse() {
		super();
	}

	public MyStudyLessonResponse(String statusLine) {
		super(statusLine);
	}

	@Override
	public final void parseBody(JSONObject jObject) {
		// Recreated per parse, so it is empty rather than null when "Data" is absent.
		lessons = new ArrayList<TxMoreMyStudyLessonInfo>();
		JSONArray jSubItems = JsonUtils.optJSONArray(jObject, "Data");
		if (jSubItems != null) {
			for (int i=0; i<jSubItems.length(); i++) {
				try {
					JSONObject item = (JSONObject) jSubItems.get(i);
					TxMoreMyStudyLessonInfo lesson = new TxMoreMyStudyLessonInfo();
					// Numeric keys missing from an item come out as -1.
					lesson.mId = JsonUtils.getIntOrDefault(item, "id", -1);
					// Only an explicit 0 gives false; 1, any other number and a missing key
					// (default -1) all give true.
					lesson.mDeletable = (JsonUtils.getIntOrDefault(item, "deletable", -1)) == 0?false:true;
					lesson.mFileType = JsonUtils.getIntOrDefault(item, "fileType", -1);
					lesson.mLessonId =  JsonUtils.getStringOrEmpty(item, "courseId");
					lesson.mLessonName = JsonUtils.getStringOrEmpty(item, "fileName");
					lesson.mPicUrl = JsonUtils.getStringOrEmpty(item, "iconUrl");
					lesson.mChildNum = JsonUtils.getIntOrDefault(item, "childrenNumber", -1);
					lesson.mResType = JsonUtils.getIntOrDefault(item, "resourceType", -1);
					lesson.mResId = JsonUtils.getIntOrDefault(item, "resourceId", -1);
					
					lessons.add(lesson);
				} catch (JSONException e){
					// A JSONException on any item aborts the parse as a TxException, keeping the
					// lessons added before it.
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
			
	}

	public final ArrayList<TxMoreMyStudyLessonInfo> getLessons() {
		return lessons;
	}
	

}
