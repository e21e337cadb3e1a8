/*
 * Reads the Data array of a raw response into ExamExerciseInfo records, one per array element, and
 * appends each to a list that is created once with the parser. The list is never cleared, so
 * calling onResult twice on the same parser puts the second batch after the first. currentExercise
 * keeps a reference to the last record built.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.ExamExerciseInfo;
import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamExerciseParser extends RawResponse {
	
	ArrayList<ExamExerciseInfo> exercises = new ArrayList<ExamExerciseInfo>();
	public ExamExerciseInfo currentExercise;
	 
	@Override
    public final void onResult(JSONObject jsonObject) {
        
        JSONArray json4 = JsonUtils.optJSONArray(jsonObject, "Data");
        if (json4 != null) {
            for (int i4 = 0; i4 < json4.length(); i4++) {
                JSONObject obj4;
                try {
                    // An element that is not an object throws here; the exception is printed, that
                    // element is skipped, and the loop goes on with the next one.
                    obj4 = json4.getJSONObject(i4);
                  
                    currentExercise = new ExamExerciseInfo();
                    // The record's own id comes from "typeId", while keyId below takes the
                    // element's "id".
                    currentExercise.ExamExerciseId = JsonUtils.getIntOrDefault(obj4, "typeId", -1);
                    currentExercise.ExamExerciseLessonId = JsonUtils.getStringOrEmpty(obj4, "courseId");
                    currentExercise.ExamExercisetotalCount = JsonUtils.getIntOrDefault(obj4, "totalCount", -1);
                    currentExercise.ExamExerciseusedCount = JsonUtils.getIntOrDefault(obj4, "usedCount", -1);
                    currentExercise.jLessonName = JsonUtils.getStringOrEmpty(obj4, "name");
                    currentExercise.ExamExercisePicUrl = JsonUtils.getStringOrEmpty(obj4, "picUrl");
                    currentExercise.copperNum = JsonUtils.getIntOrDefault(obj4, "copperNum", -1);
                    currentExercise.hasExchange = JsonUtils.getBoolean(obj4, "hasExchange");
                    
                    currentExercise.keyId = JsonUtils.getIntOrDefault(obj4, "id", -1);
                   
                    exercises.add(currentExercise);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
               
            }
           
        }
    }
	 
	public final ArrayList<ExamExerciseInfo> getExamExercises() {
	    
		return this.exercises;
	}
}
