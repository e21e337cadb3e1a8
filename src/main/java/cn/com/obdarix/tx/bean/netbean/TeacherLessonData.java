/*
 * Turns a JSON array string into a list of lesson objects when the object is built. Each array
 * element is passed to LessonUtils.parseLesson and the result is appended to curLessonList.
 */
package cn.com.obdarix.tx.bean.netbean;

import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.utils.LessonUtils;
import cn.com.obdarix.tx.utils.SerializableList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeacherLessonData {
	SerializableList<TXLessonInfo> curLessonList;
	
	
	/**
	 * After construction curLessonList is never null, because parsing creates it before anything
	 * else runs.
	 */
	public TeacherLessonData(String httpData) {
		parseDataToObject(httpData);
	}

	/**
	 * Relies on curLessonList already existing, so it works only after parseDataToObject has run;
	 * each call appends one more lesson.
	 */
	public void dataToLessonFormat(JSONObject jObject) {
		TXLessonInfo info = LessonUtils.parseLesson(jObject);
		curLessonList.add(info);
	}

	public SerializableList<TXLessonInfo> getCurLessonList() {
		return curLessonList;
	}

	/**
	 * 将接口返回的数据解析成相应的对象
	 * 
	 * @param httpData
	 */
	public void parseDataToObject(String httpData) {
		// A fresh list is made on every call, so parsing again replaces earlier results instead of
		// adding to them.
		curLessonList = new SerializableList<TXLessonInfo>();
		JSONArray mJSONArray = null;
		try {
			// If the whole string is not a JSON array, the error is only printed and the list
			// stays empty.
			mJSONArray = new JSONArray(httpData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (mJSONArray != null) {
			int arraySize = mJSONArray.length();
			for (int i = 0; i < arraySize; i++) {
				try {
					JSONObject jJson = (JSONObject) mJSONArray.get(i);
					dataToLessonFormat(jJson);
				} catch (JSONException e) {
					// A failure on one element aborts the whole parse, unlike a bad top-level
					// string, which just leaves the list empty.
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
	}
}
