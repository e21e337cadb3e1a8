/*
 * Turns lesson JSON into TXLessonInfo, picks the screen for a lesson by its type and id, and
 * starts it. The parsed info feeds buildLessonIntent, which startLessonActivity uses; a null
 * intent means no screen is opened. requestCourseList posts the current user's choice to the
 * course-selection endpoint and reports back through LessonRequestCallback's handler messages.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.activity.lesson.TXLessonDetialActivity;
import cn.com.obdarix.tx.activity.lesson.TXTeacherItemActivity;
import cn.com.obdarix.tx.activity.lesson.engilshb.OBLEnglishBIndexActivity;
import cn.com.obdarix.tx.activity.lesson.subjectLesson.TXSubjectLessonDetailActivity;
import cn.com.obdarix.tx.bean.message.TXLessonInfo;
import cn.com.obdarix.tx.http.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LessonUtils {
	
	/**
	 * lesson must be non-null: the scalar reads tolerate null, but the img lookup below does not.
	 * Missing integer fields become -1, except courseType and fromkj, which become 0.
	 */
	public static TXLessonInfo parseLesson(JSONObject lesson){
		TXLessonInfo lessonInfo = new TXLessonInfo();
		lessonInfo.jLessonID = JsonUtils.getStringOrEmpty(lesson, "id");
		lessonInfo.jLessonName = JsonUtils.getStringOrEmpty(lesson, "name");
		lessonInfo.jLessonIconUrl = JsonUtils.getStringOrEmpty(lesson, "faceUrl");
		lessonInfo.jLessonType = JsonUtils.getIntOrDefault(lesson, "type",	-1);
		lessonInfo.jLessonZoneNum = JsonUtils.getIntOrDefault(lesson, "speakCount", -1);
		lessonInfo.jResourceNum = JsonUtils.getIntOrDefault(lesson, "resourceCount", -1);
		lessonInfo.jStudentNum = JsonUtils.getIntOrDefault(lesson, "userCount", -1);
		lessonInfo.jSelected = JsonUtils.getBoolean(lesson, "selected");
		lessonInfo.jRedirectUrl = JsonUtils.getStringOrEmpty(lesson, "redirectUrl");
		lessonInfo.jRedirectType = JsonUtils.getIntOrDefault(lesson, "redirectType", -1);
		lessonInfo.jMoodleCourseId = JsonUtils.getStringOrEmpty(lesson, "moodleCourseId");
		lessonInfo.jCourseType = JsonUtils.getIntOrDefault(lesson, "courseType", 0);
		lessonInfo.jCredit = JsonUtils.getIntOrDefault(lesson, "credit", -1);
		lessonInfo.jResMsg = JsonUtils.getStringOrEmpty(lesson, "resource");
		lessonInfo.jActivityMsg = JsonUtils.getStringOrEmpty(lesson, "title");
		lessonInfo.jPublicDesc = JsonUtils.getStringOrEmpty(lesson, "description");
		lessonInfo.fromkj = JsonUtils.getIntOrDefault(lesson, "fromkj", 0);
		lessonInfo.selectTerm = JsonUtils.getStringOrEmpty(lesson, "selectTerm");
		
		// Only a hasTk of exactly 1 counts; a missing key gives -1 and so false.
		lessonInfo.jHasEE = JsonUtils.getIntOrDefault(lesson, "hasTk", -1) == 1 ? true : false;
		lessonInfo.canQuit = JsonUtils.getBoolean(lesson, "canQuit");
		
		// Only these two upper-case ids are lowercased, by exact match; other ids keep their case.
		if(lessonInfo.jLessonID.equals("TKJSJ")){
			lessonInfo.jLessonID = "tkjsj";
		}
		
		if(lessonInfo.jLessonID.equals("TKSJS")){
			lessonInfo.jLessonID = "tksjs";
		}
		
		// Begin and end times are read only for type 4 lessons; other types leave them unset here.
		if(lessonInfo.jLessonType == 4){
			lessonInfo.jBeginTime = JsonUtils.getStringOrEmpty(lesson, "beginTime");
			lessonInfo.jEndTime = JsonUtils.getStringOrEmpty(lesson, "endTime");
		}
		/**
		 * 加入图片和介绍
		 * */
		JSONArray jImgs = null;
		ArrayList<String> list = new ArrayList<String>();
		try {
			// A missing or non-array img is logged and leaves the list empty; an element that
			// can't be read is skipped.
			jImgs = lesson.getJSONArray("img");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		if (jImgs != null) {
			for (int i = 0; i < jImgs.length(); i++) {
				try {
					list.add(jImgs.getString(i));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		
		lessonInfo.img = list;
		lessonInfo.detail = JsonUtils.getStringOrEmpty(lesson, "detail");
		return lessonInfo;
	}
	
	public static void startLessonActivity(Activity context, final TXLessonInfo aLessonInfo){
		Intent lessonIntent = buildLessonIntent(context, aLessonInfo);
		if( lessonIntent != null){
			context.startActivity(lessonIntent);
		}
	}
	
	public static void requestCourseList(String result, Handler handler){
		RequestSender requestSender = new RequestSender();
		HashMap<String, String> params = new HashMap<String, String>();
		// Needs a logged-in currentUser; its platform id is sent as userId.
		params.put("userId", OBMainApp.getInstance().currentUser.jPlatformId);
		params.put("result", result);
		final LessonRequestCallback lessonRequestCallback = new LessonRequestCallback(handler);
		requestSender.send("classmate/course/selectAll.json", params, null, 1, lessonRequestCallback);
	}
	
	/**
	 * Type 2 and any unknown type, including -1 from a missing field, open TXLessonDetialActivity.
	 * Type 3 opens the English B index only for id "TKYYB", compared case-sensitively, and
	 * otherwise the subject detail screen.
	 */
	public static Intent buildLessonIntent(Activity context, TXLessonInfo aLessonInfo){
		Intent intent =null;
		Bundle bundle=new Bundle();
		if (aLessonInfo.jLessonType==2) {
			intent=new Intent(context, TXLessonDetialActivity.class);
		} else if (aLessonInfo.jLessonType==3) {
			if ("TKYYB".equals(aLessonInfo.jLessonID)) {
				intent=new Intent(context, OBLEnglishBIndexActivity.class);
			} else {
				intent=new Intent(context, TXSubjectLessonDetailActivity.class);
			}
		} else if (aLessonInfo.jLessonType==4) {
			intent=new Intent(context, TXTeacherItemActivity.class);
			// The stat event is recorded before the selection check, so it is logged even when
			// null is returned for an unselected type 4 lesson.
			CommonUiUtils.recordStatEvent(context, "id_xiangmu", "");
			if (!aLessonInfo.jSelected) {
				return null;
			}
		} else {
			intent=new Intent(context, TXLessonDetialActivity.class);
		}
		// The whole lesson travels to the target screen as a Serializable extra under
		// "lessonInfo".
		bundle.putSerializable("lessonInfo", aLessonInfo);
		intent.putExtras(bundle);
		return intent;
	}

}
