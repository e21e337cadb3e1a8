/*
 * Turns an exercise response into TXSubjeceItem objects collected in exerciseInfo. parseBody reads
 * the "point" key and the "data" array from "Data" and lets ResourceUtils derive a list type from
 * that key. That type picks one of three layouts: plain questions with options, compound questions
 * whose sub-questions become separate items, or questions carrying the user's last answer.
 * itemList is created once and handed to exerciseInfo, so every parse appends to the same list and
 * mTotalRecords follows its size.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.subjectDB.TXSubjeceItem;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectExerciseInfo;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectItemOption;
import cn.com.obdarix.tx.bean.subjectDB.TXSubjectItemSubQuestion;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;
import cn.com.obdarix.tx.utils.ResourceUtils;
import cn.com.obdarix.tx.utils.UrlDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubjectExerciseParser extends BaseResponse {
	/**
	 * Holds ResourceUtils.parseGroupPrefix applied to pointKey; 1, 2 and 3 each select a parsing
	 * branch, and any other value adds no items.
	 */
	private int listType;
	public TXSubjectExerciseInfo exerciseInfo;
	private ArrayList<TXSubjeceItem> itemList;
	private String pointKey;

	public SubjectExerciseParser() {
		exerciseInfo = new TXSubjectExerciseInfo();
		itemList = new ArrayList<TXSubjeceItem>();
	}

	/**
	 * Builds one sub-question per array element, URL-decoding "tb" into the content and "clu" into
	 * the analysis and passing "ans" to parseOptions. An element that throws JSONException is
	 * logged and skipped, so the result can be shorter than the array.
	 */
	private static ArrayList<TXSubjectItemSubQuestion> parseSubQuestions(
			final JSONArray jsArray) {
		ArrayList<TXSubjectItemSubQuestion> itemsList = new ArrayList<TXSubjectItemSubQuestion>();
		ArrayList<TXSubjectItemOption> options = new ArrayList<TXSubjectItemOption>();

		for (int i = 0; i < jsArray.length(); i++) {
			JSONObject questionsItem;
			try {
				questionsItem = (JSONObject) jsArray.get(i);

				TXSubjectItemSubQuestion subQuestion = new TXSubjectItemSubQuestion();
				subQuestion.mContent = UrlDecoder.decode(JsonUtils
						.getStringOrEmpty(questionsItem, "tb"));
				subQuestion.mAnalysis = UrlDecoder.decode(JsonUtils
						.getStringOrEmpty(questionsItem, "clu"));
				subQuestion.setOptionList(parseOptions(JsonUtils
						.getStringOrEmpty(questionsItem, "ans")));

				itemsList.add(subQuestion);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return itemsList;
	}

	/**
	 * Adds one item to itemList per sub-question and never adds the parent itself. Each copy takes
	 * the parent's id, subject and question type, collected flag and video URL, with the parent
	 * content moved into mArticle, so a parent with three sub-questions yields three items sharing
	 * one mQuestionId.
	 */
	private void expandSubQuestions(final TXSubjeceItem originItem) {
		int mSubLstCount = originItem.mSubQuestionList.size();

		for (int j = 0; j < mSubLstCount; ++j) {
			TXSubjeceItem curItem = new TXSubjeceItem();

			curItem.mQuestionId = originItem.mQuestionId;
			curItem.mSubjectType = originItem.mSubjectType;
			curItem.mQuestionType = originItem.mQuestionType;
			curItem.mArticle = originItem.mContent;
			curItem.mContent = originItem.getSubQuestionList().get(j).mContent;
			curItem.mIsCollected = originItem.mIsCollected;
			curItem.mAnalysis = originItem.getSubQuestionList().get(j).mAnalysis;

			if (originItem.mAnalysis != null && originItem.mAnalysis.length() > 0) {
				//append the translation if present
				curItem.mAnalysis += "<p><font color=\"#FFA800\">译文：</font></p>" + originItem.mAnalysis;
			}

			curItem.mVideoUrl = originItem.mVideoUrl;
			// The option list is shared by reference with the sub-question, not copied.
			curItem.setOptionList(originItem.getSubQuestionList().get(j)
					.getOptionList());

			itemList.add(curItem);
		}
	}

	/**
	 * Options are separated by ';', and each segment ends in one flag character: '0' marks a wrong
	 * option, anything else marks a correct one. The flag is cut off before URL-decoding, so
	 * "A1;B0" gives A correct and B wrong. Empty segments are skipped.
	 */
	private static ArrayList<TXSubjectItemOption> parseOptions(
			final String rawStr) {

		ArrayList<TXSubjectItemOption> itemsList = new ArrayList<TXSubjectItemOption>();
		// An empty rawStr splits into one empty segment, which the check below skips, so the
		// result is an empty list.
		String[] options = rawStr.split(";");
		for (int i = 0; i < options.length; i++) {
			if (options[i].length() == 0) {
				continue;
			}
			TXSubjectItemOption option = new TXSubjectItemOption();
			// Only a trailing '0' means wrong, so "B1", "B2" and "Bx" all count as correct.
			if (options[i].endsWith("0")) {
				option.mIsCorrect = false;
			} else {
				option.mIsCorrect = true;
			}

			String tmpStr = UrlDecoder.decode((options[i].substring(0,
					options[i].length() - 1)));
			// Three characters are cut at the front and four at the end, so "<p>Yes</p>" (length
			// 10) becomes substring(3, 6), which is "Yes".
			if (tmpStr.startsWith("<p>") || tmpStr.startsWith("<P>")) {
				//去掉段落标签，是选项本身只有一个p标签
				option.mStrOption = tmpStr.substring(3, tmpStr.length() - 4);
			} else {
				option.mStrOption = tmpStr;
			}
			itemsList.add(option);
		}
		return itemsList;
	}

	@Override
	public final void parseBody(JSONObject obj) {
		// BaseResponse's parseBody runs on the whole object before the exercise fields are read
		// from "Data".
		super.parseBody(obj);
		JSONObject jsObj = JsonUtils.optJSONObject(obj, "Data");

		pointKey = JsonUtils.getStringOrEmpty(jsObj, "point");

		// Lowercase "data" is the array nested inside the uppercase "Data" object.
		JSONArray jsArray = JsonUtils.optJSONArray(jsObj, "data");
		listType = ResourceUtils.parseGroupPrefix(pointKey);
		if (jsArray != null) {
			if (listType == 1) {
				for (int i = 0; i < jsArray.length(); ++i) {
					try {
						JSONObject questionsItem = (JSONObject) jsArray.get(i);

						TXSubjeceItem subItem = new TXSubjeceItem();
						new ArrayList<TXSubjectItemOption>();

						subItem.mQuestionId = JsonUtils.getIntOrDefault(questionsItem, "id", -1);
						subItem.mIsCollected = JsonUtils.getBoolean(questionsItem, "collected");
						subItem.mVideoUrl = JsonUtils.getStringOrEmpty(questionsItem, "video");
						subItem.mVideoPic = JsonUtils.getStringOrEmpty(questionsItem, "videoPicture");
						// Subject and question type come from pointKey, not from the element, so
						// all items of one response share them; mQuestionType uses the same
						// parseGroupPrefix call on the same key that chose this branch.
						subItem.mSubjectType = ResourceUtils.parseTypePrefix(pointKey);
						subItem.mQuestionType = ResourceUtils.parseGroupPrefix(pointKey);
						subItem.mContent = UrlDecoder.decode(JsonUtils.getStringOrEmpty(questionsItem, "content"));
						subItem.mAnalysis = UrlDecoder.decode(JsonUtils.getStringOrEmpty(questionsItem, "analysis"));
						// 解析问题选项
						String ptsStr = JsonUtils.getStringOrEmpty(questionsItem, "answers");
						subItem.setOptionList(parseOptions(ptsStr));

						itemList.add(subItem);
					} catch (JSONException e) {
						throw new TxException("解析SubItems出错", e);
					}
				}
			} else if (listType == 2) {
				for (int i = 0; i < jsArray.length(); ++i) {
					try {
						JSONObject questionsItem = (JSONObject) jsArray.get(i);

						TXSubjeceItem subItem = new TXSubjeceItem();

						subItem.mQuestionId = JsonUtils.getIntOrDefault(questionsItem, "id", -1);
						subItem.mIsCollected = JsonUtils.getBoolean(questionsItem, "collected");
						subItem.mVideoUrl = JsonUtils.getStringOrEmpty(questionsItem, "video");
						subItem.mVideoPic = JsonUtils.getStringOrEmpty(questionsItem, "videoPicture");
						subItem.mSubjectType = ResourceUtils.parseTypePrefix(pointKey);
						subItem.mQuestionType = ResourceUtils.parseGroupPrefix(pointKey);
						subItem.mContent = UrlDecoder.decode(JsonUtils.getStringOrEmpty(questionsItem, "content"));
						subItem.mAnalysis = UrlDecoder.decode(JsonUtils.getStringOrEmpty(questionsItem, "analysis"));

						// 添加问题至表项,有子问题的展开为一级问题
						String subLstStr = JsonUtils.getStringOrEmpty(questionsItem, "subQuestions");
						try {
							// An empty or malformed "subQuestions" string makes the JSONArray
							// constructor throw; the error is logged, mSubQuestionList stays null
							// and this question adds no item.
							JSONArray alittlejsonObj = new JSONArray(subLstStr);
							subItem.setSubQuestionList(parseSubQuestions(alittlejsonObj));
						} catch (JSONException e) {
							e.printStackTrace();
						}

						// Only expanded sub-questions reach itemList, so a question with an empty
						// sub-question array also contributes nothing.
						if (subItem.mSubQuestionList != null) {
							expandSubQuestions(subItem);
						}
					} catch (JSONException e) {
						throw new TxException("解析SubItems出错", e);
					}
				}
			} else if (listType == 3) {
				for (int i = 0; i < jsArray.length(); ++i) {
					try {
						JSONObject questionsItem = (JSONObject) jsArray.get(i);

						TXSubjeceItem subItem = new TXSubjeceItem();
						subItem.mQuestionId = JsonUtils.getIntOrDefault(questionsItem, "id", -1);
						subItem.mIsCollected = JsonUtils.getBoolean(questionsItem, "collected");
						subItem.mVideoUrl = JsonUtils.getStringOrEmpty(questionsItem, "video");
						subItem.mVideoPic = JsonUtils.getStringOrEmpty(questionsItem, "videoPicture");
						subItem.mSubjectType = ResourceUtils.parseTypePrefix(pointKey);
						subItem.mQuestionType = ResourceUtils.parseGroupPrefix(pointKey);
						subItem.mContent = UrlDecoder.decode(JsonUtils.getStringOrEmpty(questionsItem, "content"));
						subItem.mAnalysis = UrlDecoder.decode(JsonUtils.getStringOrEmpty(questionsItem, "analysis"));
						// This layout records the user's last answer and reads no options.
						subItem.mUserAnswer = JsonUtils.getStringOrEmpty(questionsItem, "lastAnswer");
						itemList.add(subItem);
					} catch (JSONException e) {
						throw new TxException("解析SubItems出错", e);
					}
				}
			}

		} // 以上是解析subItem
		// Stores the itemList reference itself, so the total counts the items from every parse
		// made with this instance.
		exerciseInfo.setSubjectItemList(itemList);
		exerciseInfo.mTotalRecords = itemList.size();
	}
}
