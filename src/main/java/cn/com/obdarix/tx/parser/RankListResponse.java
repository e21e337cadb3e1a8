/*
 * Parses a ranking from the "Data" object: "selfInfo" is deserialized with Gson into a
 * SelfInfoIndexBean, and each "rankList" entry becomes a RankListIndexBean holding name, gender,
 * grade, face and credit strings.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.RankListIndexBean;
import cn.com.obdarix.tx.bean.SelfInfoIndexBean;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RankListResponse extends BaseResponse {

	public ArrayList<RankListIndexBean> rankList;
	public SelfInfoIndexBean selfInfo;
	
	@Override
	public final void parseBody(JSONObject jsonobj) {
		// Recreated on every parse, so it is empty when "Data" or "rankList" is absent.
		rankList = new ArrayList<RankListIndexBean>();
		JSONObject jSubObject = JsonUtils.optJSONObject(jsonobj, "Data");
		if (jSubObject != null) {
			JSONArray jSubItems = jSubObject.optJSONArray("rankList");
			// "rankList" is read before "selfInfo", so a missing "selfInfo" does not skip the
			// ranking.
			try {
				// If "selfInfo" is missing the exception is printed, selfInfo keeps its earlier
				// value (null on a first parse) and jSubItems keeps the optJSONArray result.
				JSONObject jSelfObject = jSubObject.getJSONObject("selfInfo");
				Gson gson = new Gson();
				// Gson fills SelfInfoIndexBean from the object's JSON text, matching keys to field
				// names.
				selfInfo = gson.fromJson(jSelfObject.toString(), SelfInfoIndexBean.class);
				jSubItems = jSubObject.getJSONArray("rankList");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jSubItems == null) {
				return;
			}
			for (int i=0; i<jSubItems.length(); i++) {
				try {
					JSONObject item = (JSONObject) jSubItems.get(i);
					RankListIndexBean rankItem = new RankListIndexBean();
					rankItem.name = JsonUtils.getStringOrEmpty(item, "name");
					rankItem.gender = JsonUtils.getStringOrEmpty(item, "gender");
					rankItem.currentGrade = JsonUtils.getStringOrEmpty(item, "currentGrade");
					rankItem.face = JsonUtils.getStringOrEmpty(item, "face");
					rankItem.conCredit = JsonUtils.getStringOrEmpty(item, "conCredit");
					rankList.add(rankItem);
				} catch (JSONException e){
					// Unlike the selfInfo step, a failing rank entry aborts the parse as a
					// TxException.
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
	}
	
}
