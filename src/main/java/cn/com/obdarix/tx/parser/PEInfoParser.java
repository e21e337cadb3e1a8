/*
 * Parses a list of PE tasks from the "Data" array along with "totalCount" (default -1). Each
 * element becomes a PEInfo: its begin and end dates become month/day text, its two score fields
 * are read as doubles and narrowed to float, and the rest are copied as strings, booleans or ints.
 * parseBody replaces peInfos on each call and getPEInfos returns it; parseData goes to the base
 * class's parseBody.
 */
package cn.com.obdarix.tx.parser;

import android.util.Log;

import cn.com.obdarix.tx.bean.message.PEInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PEInfoParser extends BaseResponse {

	public int totalCount8 = 0;

	ArrayList<PEInfo> peInfos;

	@Override
	public final void parseBody(JSONObject resposeJson) {

		peInfos = new ArrayList<PEInfo>();
		totalCount8 = JsonUtils.getIntOrDefault(resposeJson, "totalCount", -1);

		JSONArray arr = JsonUtils.optJSONArray(resposeJson, "Data");

		try {
			if (arr != null) {
				for (int i = 0; i < arr.length(); ++i) {
					JSONObject item = (JSONObject) arr.get(i);

					PEInfo bean = new PEInfo();

					bean.jPEId = JsonUtils.getStringOrEmpty(item, "id");
					bean.jPETitle = JsonUtils.getStringOrEmpty(item, "title");

					// "MM/dd" gives a two-digit month and day and drops the year, e.g. 5 March
					// becomes "03/05"; it uses the default locale and time zone.
					SimpleDateFormat _dateFormat = new SimpleDateFormat("MM/dd");

					bean.jStartTime = _dateFormat.format(JsonUtils.getDateFromMillis(item, "beginDate"));
					bean.jEndTime = _dateFormat.format(JsonUtils.getDateFromMillis(item, "endDate"));

					// -1 when absent; the narrowing to float can drop digits of very precise
					// values.
					bean.jMaxScore = (float) JsonUtils.getDoubleOrDefault(item, "maxScore", -1);
					bean.jTotalScore = (float) JsonUtils.getDoubleOrDefault(item, "subjectScore", -1);
					bean.jSinglePercent = JsonUtils.getStringOrEmpty(item, "percent");
					bean.jHasExam = JsonUtils.getBoolean(item, "hasPaper");

					bean.jPeriodId = JsonUtils.getStringOrEmpty(item, "periodId");

					bean.jTaskType = JsonUtils.getIntOrDefault(item, "taskType", -1);

					bean.jShengState = JsonUtils.getStringOrDefault(item, "homeworkState", "");

					bean.jSxkName = JsonUtils.getStringOrDefault(item, "sxkName", "");

					// Logs both scores for every item at info level.
					Log.i("dev --- ", "maxScore = " + bean.jMaxScore + ", subjectScore = " + bean.jTotalScore);

					peInfos.add(bean);

				}
			}

		} catch (JSONException e) {
			throw new TxException("解析SubItems出错", e);
		}
	}

	@Override
	public final void parseData(JSONObject resposeJson) {
		super.parseBody(resposeJson);
	}

	public final ArrayList<PEInfo> getPEInfos() {
		return peInfos;
	}
}
