/*
 * Flattens the Data array of an exam response into ExerciseDetail items.
 * ResourceUtils.mapKindToGroup maps each element's typeId to a group. Groups 1 and 2 become one
 * choice item whose options come from the answers string. Group 3 becomes one item per
 * sub-question, with the parent content as notes. Group 4 is copied as a single item with its raw
 * answer text, and group 5 copies each sub-question with the group content as notes. All branches
 * append to the exercises list that getExercises returns.
 */
package cn.com.obdarix.tx.parser;

import android.util.Log;

import cn.com.obdarix.tx.activity.lesson.examExercise.ExerciseDetail;
import cn.com.obdarix.tx.activity.lesson.examExercise.ExerciseOption;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.utils.JsonUtils;
import cn.com.obdarix.tx.utils.ResourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamExerciseParser2 extends BaseResponse {

	private ArrayList<ExerciseDetail> exercises;

	@Override
	public final void parseBody(JSONObject data) {
		super.parseBody(data);

		// A fresh list on each call, so items from an earlier parse do not carry over.
		exercises = new ArrayList<ExerciseDetail>();

		JSONArray subItemJsonArray;
		subItemJsonArray = JsonUtils.optJSONArray(data, "Data");


		if (subItemJsonArray != null) {
			JSONObject jo;
			for (int i = 0; i < subItemJsonArray.length(); i++) {
				try {
					// A bad element aborts the whole parse with TxException. Errors inside
					// sub-question loops are only printed, and that element is skipped.
					jo = (JSONObject) subItemJsonArray.get(i);
				} catch (JSONException e) {
					throw new TxException("解析SubItems出错", e);
				}

				int qType = JsonUtils.getIntOrDefault(jo, "typeId", -1);
				// 用pageType计算主body类型
				int pageType = ResourceUtils.mapKindToGroup(qType);
				Log.i("onion", "qType" + qType);
				Log.i("onion", "pageType" + pageType);

				// Group values other than 1 to 5 match no case, so those questions add nothing to
				// the list.
				switch (pageType) {
				case 1:
				case 2:
					this.parseAnswerItem(jo);

					break;
				// The group 3 parent item itself is never added. Only its expanded sub-questions
				// reach exercises, each carrying the parent's courseId and content.
				case 3: {
					// 展开子项
					ExerciseDetail bodyItem = new ExerciseDetail();
					bodyItem.courseId = JsonUtils.getStringOrEmpty(jo, "courseId");
					bodyItem.questionIndex = JsonUtils.getIntOrDefault(jo, "id", -1);
					bodyItem.questionType = JsonUtils.getIntOrDefault(jo, "typeId", -1);
					bodyItem.stem = JsonUtils.getStringOrEmpty(jo, "content");
					bodyItem.answer= JsonUtils.getStringOrEmpty(jo, "analysis");
					bodyItem.isZG = JsonUtils.getIntOrDefault(jo, "isZG", -1) == 1;

					JSONArray sub = JsonUtils.optJSONArray(jo,
							"subQuestions");
					ArrayList<ExerciseDetail> subQuestionList = this.parseSubQuestions(sub);
					bodyItem.subQuestions = new ArrayList<ExerciseDetail>();
					bodyItem.subQuestions = subQuestionList;
					expandSubQuestions(bodyItem);

				}
					break;
				// Group 4 keeps answers as raw text with no options, stores record as the remark,
				// and stores analysis separately.
				case 4:
				{
					ExerciseDetail bodyItem = new ExerciseDetail();
					bodyItem.courseId = JsonUtils.getStringOrEmpty(jo, "courseId");
					bodyItem.questionIndex = JsonUtils.getIntOrDefault(jo, "id", -1);
					bodyItem.questionType = JsonUtils.getIntOrDefault(jo, "typeId", -1);
					bodyItem.stem = JsonUtils.getStringOrEmpty(jo, "content");
					bodyItem.answer= JsonUtils.getStringOrEmpty(jo, "answers");

					bodyItem.remark= JsonUtils.getStringOrEmpty(jo, "record");


					bodyItem.analysis=JsonUtils.getStringOrEmpty(jo, "analysis");//关键点
					bodyItem.isZG = JsonUtils.getIntOrDefault(jo, "isZG", -1) == 1;
					exercises.add(bodyItem);


				}
					break;
				case 5:
					this.parseGroup(jo);
					break;
				}
			}
		}
	}

	/**
	 * Option index j is labelled OPTION_LABELS[j], so the labels cover option positions 0 to 9.
	 */
	private static final String[] OPTION_LABELS = { "A", "B", "C", "D", "E",
			"F", "G", "H", "I", "J" };



	/**
	 * Builds one ExerciseDetail per sub-question, with options parsed from its answers string. A
	 * JSONException on an element prints the stack trace and skips only that element.
	 */
	private static ArrayList<ExerciseDetail> parseSubQuestions(
			JSONArray subQuestions) {
		JSONObject jo;
		ArrayList<ExerciseDetail> subQuestionList = new ArrayList<ExerciseDetail>();
		ArrayList<ExerciseOption> tmpAnswerList;
		tmpAnswerList = new ArrayList<ExerciseOption>();

		for (int i = 0; i < subQuestions.length(); i++) {
			try {
				jo = (JSONObject) subQuestions.get(i);

				ExerciseDetail q = new ExerciseDetail();
				q.questionIndex = JsonUtils.getIntOrDefault(jo, "id", -1);
				q.questionType = JsonUtils.getIntOrDefault(jo, "typeId", -1);
				q.stem = JsonUtils.getStringOrEmpty(jo, "content");

				String answers = JsonUtils.getStringOrEmpty(jo, "answers");
				String a =JsonUtils.getStringOrEmpty(jo, "analysis");


				tmpAnswerList = parseAnswers(answers);

				q.options = new ArrayList<ExerciseOption>();
				q.options = tmpAnswerList;

				q.analysis=a;

				subQuestionList.add(q);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return subQuestionList;
	}

	// Options are separated by "##"; each ends with a 3-char marker, "$$1" meaning correct
	private static ArrayList<ExerciseOption> parseAnswers(String s) {
		ArrayList<ExerciseOption> list = new ArrayList<ExerciseOption>();

		// For example, "Red$$0##Blue$$1##" splits into Red$$0 and Blue$$1, because split drops
		// trailing empty strings. That gives Red (not correct) and Blue (correct).
		String[] parts = s.trim().split("##");

		for (int i = 0; i < parts.length; ++i) {
			// Empty pieces, such as those from a leading or doubled ##, are skipped, so they
			// produce no option and do not shift the labels.
			if (parts[i].length() == 0) {
				continue;
			}
			ExerciseOption option = new ExerciseOption();

			if (parts[i].endsWith("$$1")) {
				option.correct = true;
			} else {
				option.correct = false;
			}

			// The last three characters are removed whatever they are. A piece shorter than three
			// characters is kept whole and counts as not correct.
			option.content = parts[i].length() >= 3 ? parts[i].substring(0, parts[i].length() - 3) : parts[i];
			list.add(option);
		}

		return list;
	}

	/**
	 * Turns each parsed sub-question of a group 3 body into its own list item. The parent stem
	 * becomes notes, and the parent courseId is shared.
	 */
	private void expandSubQuestions(ExerciseDetail bodyItem) {
		for (int i = 0, sz = bodyItem.subQuestions.size(); i < sz; ++i) {
			ExerciseDetail eItem = new ExerciseDetail();
			eItem.courseId = bodyItem.courseId;
			eItem.questionIndex = bodyItem.subQuestions.get(i).questionIndex;
			eItem.questionType = bodyItem.subQuestions.get(i).questionType;
			eItem.notes = bodyItem.stem;
			eItem.stem = bodyItem.subQuestions.get(i).stem;
			String b=bodyItem.subQuestions.get(i).analysis;

			ArrayList<ExerciseOption> options = bodyItem.subQuestions.get(i).options;
			eItem.setOptions(options);

			// build answer
			eItem.answer = "正确答案：";
			// Correct options at indices 0 and 2 give 正确答案：A C , with a trailing space after each
			// label.
			for (int j = 0; j < options.size(); ++j) {
				if (options.get(j).correct) {
					eItem.answer += OPTION_LABELS[j] + " ";
				}
			}
			eItem.analysis=b;
			exercises.add(eItem);
		}
	}

	/**
	 * Group 5 items keep answers as raw text and build no options or labelled answer.
	 */
	private void parseGroup(JSONObject jo) {
		JSONObject subJO;
		String gContent = JsonUtils.getStringOrEmpty(jo, "content");

		JSONArray subJA = JsonUtils.optJSONArray(jo, "subQuestions");

		for (int i = 0; i < subJA.length(); ++i) {
			try {
				subJO = (JSONObject) subJA.get(i);

				ExerciseDetail item = new ExerciseDetail();

				item.notes = gContent;
				item.questionIndex = JsonUtils.getIntOrDefault(subJO, "id", -1);
				item.questionType = JsonUtils.getIntOrDefault(subJO, "typeId", -1);
				item.stem = JsonUtils.getStringOrEmpty(subJO, "content");
				item.analysis=JsonUtils.getStringOrEmpty(subJO, "analysis");;

				item.answer = JsonUtils.getStringOrEmpty(subJO, "answers");

				// courseId is read from each sub-question here, unlike group 3, which uses the
				// parent's.
				item.courseId = JsonUtils.getStringOrEmpty(subJO, "courseId");
				// isZG is read from the group object jo, so every item in a group shares the
				// group's flag.
				item.isZG = JsonUtils.getIntOrDefault(jo, "isZG", -1) == 1;


				exercises.add(item);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Builds one choice item for groups 1 and 2. Its answer text lists the letters of the options
	 * marked $$1, the same way expandSubQuestions does.
	 */
	private void parseAnswerItem(JSONObject jo) {
		ExerciseDetail item = new ExerciseDetail();

		ArrayList<ExerciseOption> opts = new ArrayList<ExerciseOption>();


		item.courseId = JsonUtils.getStringOrEmpty(jo, "courseId");
		item.questionIndex = JsonUtils.getIntOrDefault(jo, "id", -1);
		item.questionType = JsonUtils.getIntOrDefault(jo, "typeId", -1);
		item.stem = JsonUtils.getStringOrEmpty(jo, "content");
		item.isZG = JsonUtils.getIntOrDefault(jo, "isZG", -1) == 1;

		String a=JsonUtils.getStringOrEmpty(jo, "analysis");
		String answers = JsonUtils.getStringOrEmpty(jo, "answers");
		opts = parseAnswers(answers);
		item.setOptions(opts);


		// build answer
		item.answer = "正确答案：";
		for (int j = 0; j < opts.size(); ++j) {
			if (opts.get(j).correct) {
				item.answer += OPTION_LABELS[j] + " ";
			}
		}
		item.analysis=a; //关键点,解析
		exercises.add(item);
	}

	/**
	 * Returns null until parseBody has run.
	 */
	public final ArrayList<ExerciseDetail> getExercises() {
		return exercises;
	}
}
