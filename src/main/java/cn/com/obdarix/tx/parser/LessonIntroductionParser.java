/*
 * Reads the "Data" object of a response into a new TXSelectLessonIntroduction on each parseBody
 * call, mapping id, name, cover image, detail, video, user count and the selected flag.
 * getLessonIntroduction returns null until parseBody has run.
 */
package cn.com.obdarix.tx.parser;

import android.util.Log;

import cn.com.obdarix.tx.bean.selectLesson.TXSelectLessonIntroduction;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class LessonIntroductionParser extends BaseResponse {

	private TXSelectLessonIntroduction lessonIntroduction;

	@Override
	public final void parseBody(JSONObject obj) {
		JSONObject object = JsonUtils.optJSONObject(obj, "Data");

		// Logs the raw object under the tag "onion" before any field is read.
		Log.i("onion", "object" + object);
		lessonIntroduction = new TXSelectLessonIntroduction();
		lessonIntroduction.mLessonId = JsonUtils.getStringOrEmpty(object, "id");
		lessonIntroduction.mLessonName = JsonUtils.getStringOrEmpty(object, "name");
		lessonIntroduction.mLessonIcon = JsonUtils.getStringOrEmpty(object, "face");
		lessonIntroduction.mLessonIntro = JsonUtils.getStringOrEmpty(object, "detail");
		lessonIntroduction.mLessonVideo = JsonUtils.getStringOrEmpty(object, "video");
		lessonIntroduction.mStudentNum = JsonUtils.getStringOrEmpty(object, "userCount");
		lessonIntroduction.mIsSelected = JsonUtils.getBoolean(object, "selected");

	}

	/**
	 * Routes parseData to BaseResponse's own parseBody implementation rather than to the override
	 * above.
	 */
	@Override
	public final void parseData(JSONObject obj) {
		super.parseBody(obj);
	}

	public final TXSelectLessonIntroduction getLessonIntroduction() {
		return lessonIntroduction;
	}

}
