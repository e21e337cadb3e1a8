/*
 * Maps each element of "Data" to a UserScoreExam holding the exam name and score text; parseBody
 * rebuilds exams on each call and getExams returns it.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.UserScoreExam;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserScoreExamParser extends BaseResponse {

	private ArrayList<UserScoreExam> exams;

	@Override
	public final void parseBody(JSONObject resposeJson) {

		exams = new ArrayList<UserScoreExam>();

		JSONArray arr = JsonUtils.optJSONArray(resposeJson, "Data");
		try {

			if (arr != null) {

				for (int i = 0; i < arr.length(); ++i) {

					JSONObject item = (JSONObject) arr.get(i);
					UserScoreExam bean = new UserScoreExam();

					bean.mExamName = JsonUtils.getStringOrEmpty(item, "examName");
					// The raw "score" string is stored in mIsPassed as it is, not turned into a
					// flag.
					bean.mIsPassed = JsonUtils.getStringOrEmpty(item, "score");

					exams.add(bean);
				}
			}
		} catch (JSONException e) {
			// Any JSONException is rethrown as TxException, keeping the cause.
			throw new TxException("解析SubItems出错", e);
		}
	}

	@Override
	public final void parseData(JSONObject resposeJson) {
		super.parseBody(resposeJson);
	}

	public final ArrayList<UserScoreExam> getExams() {
		return exams;
	}
}
