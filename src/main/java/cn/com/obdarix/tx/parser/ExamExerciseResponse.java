/*
 * Reads a paged exercise search result from the "Data" object: page number, counts, course id and
 * question type as strings, then each "list" entry as an id, type, typeName and content item. Any
 * JSONException is printed and stops parsing at that point.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.ExamExerciseSearchInfo;
import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamExerciseResponse extends RawResponse {

	ArrayList<ExamExerciseSearchInfo> exercises;
	public ExamExerciseSearchInfo exercise;
	String pageNumber;
	String totalCount2;
	String totalRecords2;
	String courseId;
	String questionType;
	
	@Override
	public final void onResult(JSONObject jsonobj) {
		// Recreated per call, so it reflects only the latest result.
		exercises = new ArrayList<ExamExerciseSearchInfo>();
		JSONObject jSubObject = JsonUtils.optJSONObject(jsonobj, "Data");
		try {
			// These five keys are read with getString before the list, so if any one is missing
			// the list is never read and exercises stays empty.
			pageNumber = jSubObject.getString("pNumber");
			totalCount2 = jSubObject.getString("totalCount");
			totalRecords2 = jSubObject.getString("totalRecords");
			courseId = jSubObject.getString("courseId");
			questionType = jSubObject.getString("type");
			JSONArray jSubItems = jSubObject.getJSONArray("list");
			if(jSubItems!=null) {
				for(int i=0;i<jSubItems.length();i++) {
					JSONObject jSubItem = jSubItems.getJSONObject(i);
					// The public exercise field ends up holding the last parsed item; a missing id
					// or type becomes -1.
					exercise = new ExamExerciseSearchInfo();
					exercise.id = JsonUtils.getIntOrDefault(jSubItem, "id", -1);
					exercise.type = JsonUtils.getIntOrDefault(jSubItem, "type", -1);
					exercise.typeName = JsonUtils.getStringOrEmpty(jSubItem, "typeName");
					exercise.content = JsonUtils.getStringOrEmpty(jSubItem, "content");
					exercises.add(exercise);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	public final String getTotalCount2() {
		return totalCount2;
	}

	public final ArrayList<ExamExerciseSearchInfo> getExercises() {
		return exercises;
	}
	

}
