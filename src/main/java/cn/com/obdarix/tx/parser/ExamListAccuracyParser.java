/*
 * Reads an accuracy summary from a raw result object: four count fields kept as strings, plus a
 * Data array turned into ExamListAndAccuracyInfo items. A missing count key or Data array makes
 * the JSON getters throw JSONException. The exception is caught and printed, and the list keeps
 * only the items added before the failure.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.bean.message.ExamListAndAccuracyInfo;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamListAccuracyParser extends RawResponse {
	ArrayList<ExamListAndAccuracyInfo> items;
	public ExamListAndAccuracyInfo currentInfo;
	public ExamListAccuracyParser(){

	}

	/**
	 * Only usedCount and successCount are exposed through getters.
	 */
	String totalCount12,totalRecords3,usedCount,successCount;

	public final String getUsedCount() {
		return usedCount;
	}

	public final String getSuccessCount() {
		return successCount;
	}

	@Override
	public final void onResult(JSONObject result) {
		// The list is replaced on every result, so getItems reflects only the latest call. Before
		// the first call it returns null.
		items= new ArrayList<ExamListAndAccuracyInfo>();
		JSONArray subItemJsonArray;
		try {
			totalCount12= result.getString("totalCount");
			totalRecords3   =result.getString("totalRecords");
			usedCount  =result.getString("usedCount");
			successCount  =result.getString("successCount");


			subItemJsonArray = result.getJSONArray("Data");
			if (subItemJsonArray != null) {

				for (int j = 0; j < subItemJsonArray.length(); j++) {

					JSONObject jo = subItemJsonArray.getJSONObject(j);

					// After the loop, currentInfo refers to the last parsed item, or to the one
					// from an earlier result if this Data array is empty.
					currentInfo = new ExamListAndAccuracyInfo();
					currentInfo.Id = JsonUtils.getIntOrDefault(jo,"id", -1);
					currentInfo.content = JsonUtils.getStringOrEmpty(jo, "content");
					// A missing isCorrect becomes -1, which keeps it apart from any value that is
					// present.
					currentInfo.isCorrect=JsonUtils.getIntOrDefault(jo,"isCorrect", -1);
					items.add(currentInfo);
					}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public final ArrayList<ExamListAndAccuracyInfo> getItems() {
		return items;
	}
}
