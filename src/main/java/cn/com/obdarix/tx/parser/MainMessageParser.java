/*
 * Builds the list of main-screen messages from the "Data" array of a RawResponse. onResult first
 * fills the fields every message shares (start time, type, icon, id, main type id). It then
 * switches on the numeric type to read the type-specific fields, some from the item itself and
 * some from a nested "data" object. Types not listed in the switch, including -1 for a missing
 * "type", keep only the shared fields. The public mainMessages list is replaced on each call.
 */
package cn.com.obdarix.tx.parser;

import android.util.Log;

import cn.com.obdarix.tx.bean.TxMainMessages;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainMessageParser extends RawResponse {

	public ArrayList<TxMainMessages> mainMessages;

	@Override
	public final void onResult(JSONObject resposeJson) {

		mainMessages = new ArrayList<TxMainMessages>();

		JSONArray arr = JsonUtils.optJSONArray(resposeJson, "Data");
		try {
			if (arr != null) {
				for (int i = 0; i < arr.length(); ++i) {

					JSONObject item = (JSONObject) arr.get(i);

					TxMainMessages bean = new TxMainMessages();

					// Logs every raw item at info level under the "onion" tag.
					Log.i("onion", "object" + item);

					bean.jIssueDate = JsonUtils.getDateFromMillis(item, "beginTime");

					bean.jType = JsonUtils.getIntOrDefault(item, "type", -1);

					// Every message starts collapsed.
					bean.bExpend = false;

					bean.imgurl = JsonUtils.getStringOrDefault(item, "iconUrl", "");

					bean.msg_id = JsonUtils.getStringOrEmpty(item, "id");

					bean.mainTypeId = JsonUtils.getStringOrEmpty(item, "mainTypeId");

					// The type decides which bean fields get filled; fields of other types stay at
					// their bean defaults.
					switch (bean.jType) {
					case 6:
						bean.jScoreContent = JsonUtils.getStringOrEmpty(item, "content");
						bean.jTitle = JsonUtils.getStringOrEmpty(item, "title");
						// 无 break，继续执行 case 0
					case 0:
						// For type 6 this also runs, so both jScoreContent and jSchoolContent end
						// up holding "content", and jTitle is read twice with the same value.
						bean.jTitle = JsonUtils.getStringOrEmpty(item, "title");
						bean.jSchoolContent = JsonUtils.getStringOrEmpty(item, "content");

						break;

					case 1:
						bean.jTitle = JsonUtils.getStringOrEmpty(item, "title");
						bean.jNoticeContent = JsonUtils.getStringOrEmpty(item, "content");
						break;

					case 2:
						// Types 2, 3 and 4 read the course name from the item and every other
						// field, title included, from its nested "data" object.
						bean.jTeachCourseName = JsonUtils.getStringOrEmpty(item, "courseName");

						JSONObject teach = JsonUtils.optJSONObject(item, "data");

						bean.jTitle = JsonUtils.getStringOrEmpty(teach, "title");
						bean.jTeachRoom = JsonUtils.getStringOrEmpty(teach, "address");
						bean.jTeachTeacherName = JsonUtils.getStringOrEmpty(teach, "teacher");
						bean.jTeachDate = JsonUtils.getDateFromMillis(teach, "theDate");
						// The time range is joined as "begin~end", e.g. "08:00" and "09:40" give
						// "08:00~09:40".
						bean.jTeachTime = JsonUtils.getStringOrEmpty(teach, "beginTime") + "~" + JsonUtils.getStringOrEmpty(teach, "endTime");

						break;

					case 3:
						bean.jActivityCourseName = JsonUtils.getStringOrEmpty(item, "courseName");
						JSONObject special = JsonUtils.optJSONObject(item, "data");

						bean.jTitle = JsonUtils.getStringOrEmpty(special, "title");
						bean.jActivityDate = JsonUtils.getDateFromMillis(special, "theDate");
						bean.jActivityType = JsonUtils.getStringOrEmpty(special, "type");
						bean.jActivityTeacherName = JsonUtils.getStringOrEmpty(special, "teacher");
						bean.jActivityTheme = JsonUtils.getStringOrEmpty(special, "content");
						bean.jActivityTime = JsonUtils.getStringOrEmpty(special, "beginTime") + "~" + JsonUtils.getStringOrEmpty(special, "endTime");

						break;

					case 4:
						// Type 4 also keeps the course id, read from "course".
						bean.jPECourseId = JsonUtils.getStringOrEmpty(item, "course");
						bean.jPECourseName = JsonUtils.getStringOrEmpty(item, "courseName");

						JSONObject pe = JsonUtils.optJSONObject(item, "data");

						bean.jTitle = JsonUtils.getStringOrEmpty(pe, "title");
						bean.jPENumber = JsonUtils.getStringOrEmpty(pe, "serialNum");
						bean.jPEType = JsonUtils.getStringOrEmpty(pe, "type");
						bean.jPEStartDate = JsonUtils.getDateFromMillis(pe, "beginDate");
						bean.jPEEndDate = JsonUtils.getDateFromMillis(pe, "endDate");
						bean.jPEContent = JsonUtils.getStringOrEmpty(pe, "content");

						break;

					case 5:
						bean.jSysContent = JsonUtils.getStringOrEmpty(item, "content");
						bean.jTitle = JsonUtils.getStringOrEmpty(item, "title");

						break;

					case 8:
						bean.jTitle = JsonUtils.getStringOrEmpty(item, "title");
						bean.jSchoolContent = JsonUtils.getStringOrEmpty(item, "content");
						bean.jUrl = JsonUtils.getStringOrEmpty(item, "url");
						// msg_id is read again from "id", giving the same value as the shared step
						// above; type 8 also copies "iconUrl" and "courseName", each with an empty
						// default.
						bean.msg_id = JsonUtils.getStringOrEmpty(item, "id");
						bean.iconUrl = JsonUtils.getStringOrDefault(item, "iconUrl", "");
						bean.courseName = JsonUtils.getStringOrDefault(item, "courseName", "");

						break;
					case 12:
						bean.jSysContent = JsonUtils.getStringOrEmpty(item, "content");
						bean.jTitle = JsonUtils.getStringOrEmpty(item, "title");
						// Type 12 reads the same fields as type 5 plus "objectId"; type 13 adds
						// "url" instead.
						bean.objectId = JsonUtils.getStringOrEmpty(item, "objectId");
						break;
					case 13:
						bean.jSysContent = JsonUtils.getStringOrEmpty(item, "content");
						bean.jTitle = JsonUtils.getStringOrEmpty(item, "title");
						bean.jUrl = JsonUtils.getStringOrEmpty(item, "url");
						break;
					default:
						break;
					}

					mainMessages.add(bean);

				}

			}
		} catch (JSONException e) {
			throw new TxException("解析SubItems出错", e);
		}
	}
}
