/*
 * Parses course scores from the "Data" array into UserScore beans, then sorts them by term with
 * ScoreTermComparator, highest term first. Collections.sort is stable, so scores from the same
 * term keep the server's order; e.g. terms [1,3,1] become [3,1,1]. The list is built as a
 * SerializableList but exposed through an ArrayList-typed field and getter.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.UserScore;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;
import cn.com.obdarix.tx.utils.SerializableList;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserScoreParser extends BaseResponse {

	private ArrayList<UserScore> scores;

	@Override
	public final void parseBody(JSONObject resposeJson) {

		// SerializableList has to be an ArrayList subtype for this assignment to compile.
		scores = new SerializableList<UserScore>();

		JSONArray arr = JsonUtils.optJSONArray(resposeJson, "Data");
		try {

			if (arr != null) {

				for (int i = 0; i < arr.length(); ++i) {

					JSONObject item = (JSONObject) arr.get(i);
					UserScore bean = new UserScore();

					bean.jCourseId = JsonUtils.getStringOrEmpty(item, "course");
					// A missing term becomes -1, so such scores sort after every real term.
					bean.jTerm = JsonUtils.getIntOrDefault(item, "term", -1);
					bean.jScore = JsonUtils.getStringOrEmpty(item, "score");
					bean.jCourseName = JsonUtils.getStringOrEmpty(item, "courseName");
					bean.jUserID = JsonUtils.getStringOrEmpty(item, "user");

					scores.add(bean);
				}

			}

		} catch (JSONException e) {
			throw new TxException("解析SubItems出错", e);
		}

		// 按学期降序排序
		Collections.sort(scores, new ScoreTermComparator());
	}

	@Override
	public final void parseData(JSONObject resposeJson) {
		super.parseBody(resposeJson);
	}

	public final ArrayList<UserScore> getScores() {
		return scores;
	}

}
