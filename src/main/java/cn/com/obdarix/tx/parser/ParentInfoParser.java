/*
 * Parses a two-level tree from the "Data" array. Each element becomes a ParentInfo, and its
 * "children" array becomes a list of childrenInfo with the same fields: video flag, question
 * count, decoded name, used count and code. parseBody resets the parents list and total count,
 * then calls parseParent per element, which appends to that shared list, so parseParent relies on
 * parseBody having created it first. Names at both levels go through decodeEscapes.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.ParentInfo;
import cn.com.obdarix.tx.bean.message.childrenInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ParentInfoParser extends BaseResponse {

	public int totalCount9 = 0;

	ArrayList<ParentInfo> parents;

	@Override
	public final void parseBody(JSONObject resposeJson) {

		parents = new ArrayList<ParentInfo>();
		totalCount9 = JsonUtils.getIntOrDefault(resposeJson, "totalCount", -1);

		JSONArray arr = JsonUtils.optJSONArray(resposeJson, "Data");

		try {
			if (arr != null) {
				for (int i = 0; i < arr.length(); ++i) {
					JSONObject item = (JSONObject) arr.get(i);
					// parseParent appends to parents itself instead of returning the bean.
					parseParent(item);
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

	public final ArrayList<ParentInfo> getParents() {
		return parents;
	}

	private void parseParent(JSONObject json) {

		ParentInfo parent = new ParentInfo();

		parent.jHasVideo = JsonUtils.getBoolean(json, "hasVideo");

		parent.jQuestionCount = JsonUtils.getIntOrDefault(json, "questionCount", -1);

		String name;
		name = JsonUtils.getStringOrEmpty(json, "name");
		parent.jName = decodeEscapes(name);

		parent.jUsedCount = JsonUtils.getIntOrDefault(json, "usedCount", -1);

		parent.jCode = JsonUtils.getStringOrEmpty(json, "code");

		// A missing "children" array gives an empty list, not null.
		JSONArray arr = JsonUtils.optJSONArray(json, "children");

		ArrayList<childrenInfo> children;
		children = new ArrayList<childrenInfo>();

		try {

			if ((arr != null)) {

				for (int i = 0; i < arr.length(); ++i) {
					JSONObject item = (JSONObject) arr.get(i);

					childrenInfo bean = new childrenInfo();

					bean.jChildHasVideo = JsonUtils.getBoolean(item, "hasVideo");
					bean.jChildQuestionCount = JsonUtils.getIntOrDefault(item, "questionCount", -1);
					String childName;
					childName = JsonUtils.getStringOrEmpty(item, "name");
					bean.jChildName = decodeEscapes(childName);
					bean.jChindUsedCount = JsonUtils.getIntOrDefault(item, "usedCount", -1);
					bean.jChildCode = JsonUtils.getStringOrEmpty(item, "code");

					children.add(bean);

				}

			}
			// Set inside the try, so a child that fails to parse throws before this parent is
			// added.
			parent.childrenList = children;
		} catch (JSONException e) {
			throw new TxException("解析SubItems出错", e);
		}

		// Added only after its children are complete, so parents never holds a half-built entry.
		parents.add(parent);
	}

	// 解码转换的字符串
	private static String decodeEscapes(String str) {
		// Same escape rules as the decoder in DownloadInfoParser; e.g. "x%u0041" copies "x", reads
		// hex 0041 as 'A', reaches the end and yields "xA".
		StringBuffer result = new StringBuffer();
		result.ensureCapacity(str.length());
		int lastPos = 0, pos = 0;
		char ch;
		while (lastPos < str.length()) {
			pos = str.indexOf("%", lastPos);
			// A '%' at the current position starts an escape; otherwise the text before the next
			// '%', or the rest of the string, is copied.
			if (pos == lastPos) {
				if (str.charAt(pos + 1) == 'u') {
					ch = (char) Integer.parseInt(str.substring(pos + 2, pos + 6), 16);
					result.append(ch);
					lastPos = pos + 6;
				} else {
					ch = (char) Integer.parseInt(str.substring(pos + 1, pos + 3), 16);
					result.append(ch);
					lastPos = pos + 3;
				}
			} else {
				if (pos == -1) {

					result.append(str.substring(lastPos));
					lastPos = str.length();
				} else {
					result.append(str.substring(lastPos, pos));
					lastPos = pos;
				}
			}
		}
		return result.toString();
	}

}
