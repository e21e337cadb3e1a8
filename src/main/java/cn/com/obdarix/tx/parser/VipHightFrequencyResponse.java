/*
 * Parses a list of VIP items from "Data" in one of two layouts chosen by "resulttype": for 6 a
 * two-level tree of parents and children, flattened in order with a "1" or "2" level tag; for 4 a
 * flat list that also carries goods id and synopsis. Both branches append to frequencies, and the
 * public frequency field points at the last item built. JSON errors are printed and end parsing
 * where they occur.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.VIPHightFrequencyInfo;
import cn.com.obdarix.tx.response.RawResponse;
import cn.com.obdarix.tx.utils.GoodsTypeUtils;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VipHightFrequencyResponse extends RawResponse {

	String resultType;
	
	public VIPHightFrequencyInfo frequency;
	/**
	 * Created once with the object and never cleared, so calling onResult twice appends the second
	 * result after the first.
	 */
	ArrayList<VIPHightFrequencyInfo> frequencies = new ArrayList<VIPHightFrequencyInfo>();

	/**
	 * Builds one item from the shared keys, tags it with the given level string and appends it; it
	 * does not read goodsid or synopsis.
	 */
	private void parseItem(JSONObject object,String type) {
		frequency = new VIPHightFrequencyInfo();
		frequency.VIPHightFrequencyId = JsonUtils.getIntOrDefault(object, "typeid", -1);
		frequency.VIPHightFrequencyCount = JsonUtils.getIntOrDefault(object, "count", -1);
		frequency.VIPHightFrequencyVersion = JsonUtils.getIntOrDefault(object, "version", -1);
		frequency.VIPHightFrequencyPic = JsonUtils.getStringOrEmpty(object, "pic");
		frequency.VIPHightFrequencyTitle = JsonUtils.getStringOrEmpty(object, "name");
		frequency.VIPHightFrequencyDownloadUrl = JsonUtils.getStringOrEmpty(object, "downloadurl");
		frequency.VIPHightFrequencyType = type;
		frequency.courseId = JsonUtils.getStringOrEmpty(object, "courseId");
		frequency.courseName = JsonUtils.getStringOrEmpty(object, "courseName");
		frequency.pic = JsonUtils.getStringOrEmpty(object, "coursePic");
		frequencies.add(frequency);
	}
	
	@Override
	public final void onResult(JSONObject jsonobj) {
		JSONObject jSubObject = JsonUtils.optJSONObject(jsonobj, "Data");
		if (jSubObject == null) {
			return;
		}
		try {
			// "qtypelist" is read before "resulttype", so a missing list skips parsing even when
			// the type is present, leaving frequencies as it was.
			JSONArray jSubItems = jSubObject.getJSONArray("qtypelist");
			resultType = jSubObject.getString("resulttype");
			// Each parent is added before its children, e.g. parents A (children a1, a2) and B
			// give A "1", a1 "2", a2 "2", B "1".
			if(GoodsTypeUtils.isResultType(resultType, 6)) {
				if(jSubItems!=null) {
					for(int i=0;i<jSubItems.length();i++) {
						JSONObject jSubItem = jSubItems.getJSONObject(i);
						parseItem(jSubItem,"1");
						// A parent without "childqtypelist" throws here, so that parent is kept
						// but no later parents are read.
						JSONArray jSubItems2 = jSubItem.getJSONArray("childqtypelist");
						for(int j=0;j<jSubItems2.length();j++) {
							JSONObject jSubItem2 = jSubItems2.getJSONObject(j);
							parseItem(jSubItem2,"2");
						}
					}
				}
			}else if(GoodsTypeUtils.isResultType(resultType, 4)) {
				if(jSubItems!=null) {
					for(int i=0;i<jSubItems.length();i++) {
						JSONObject jSubItem = jSubItems.getJSONObject(i);
						frequency = new VIPHightFrequencyInfo();
						frequency.VIPHightFrequencyId = JsonUtils.getIntOrDefault(jSubItem, "typeid", -1);
						frequency.VIPHightFrequencyCount = JsonUtils.getIntOrDefault(jSubItem, "count", -1);
						frequency.VIPHightFrequencyVersion = JsonUtils.getIntOrDefault(jSubItem, "version", -1);
						frequency.VIPHightFrequencyGoodsId = JsonUtils.getIntOrDefault(jSubItem, "goodsid", -1);
						frequency.VIPHightFrequencySynopsis = JsonUtils.getStringOrEmpty(jSubItem, "synopsis");
						frequency.VIPHightFrequencyPic = JsonUtils.getStringOrEmpty(jSubItem, "pic");
						frequency.VIPHightFrequencyTitle = JsonUtils.getStringOrEmpty(jSubItem, "name");
						frequency.VIPHightFrequencyDownloadUrl = JsonUtils.getStringOrEmpty(jSubItem, "downloadurl");
						frequency.courseId = JsonUtils.getStringOrEmpty(jSubItem, "courseId");
						frequency.courseName = JsonUtils.getStringOrEmpty(jSubItem, "courseName");
						frequency.pic = JsonUtils.getStringOrEmpty(jSubItem, "coursePic");
						frequencies.add(frequency);
					}
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	
	public final String getResultType() {
		return resultType;
	}

	public final ArrayList<VIPHightFrequencyInfo> getFrequencies() {
		return frequencies;
	}

}
