/*
 * Parses a response body into a list of download entries plus a total count. parseBody reads
 * "totalCount" and walks the "Data" array, building one DownladInfo per element, with the "name"
 * field run through a local percent-escape decoder. parseData hands the JSON to the base class's
 * parseBody, not to this override. getDownloadInfos returns the list built by the last parseBody
 * call, and null before any call.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.DownladInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfoParser extends BaseResponse {

	/**
	 * Set to -1 when the response has no "totalCount".
	 */
	public int totalCount7 = 0;

	ArrayList<DownladInfo> downloadInfos;

	@Override
	public final void parseBody(JSONObject resposeJson) {

		// A fresh list on each call, so entries from an earlier response are dropped, not appended
		// to.
		downloadInfos = new ArrayList<DownladInfo>();
		totalCount7 = JsonUtils.getIntOrDefault(resposeJson, "totalCount", -1);

		// A missing "Data" array leaves the list empty instead of failing.
		JSONArray arr = JsonUtils.optJSONArray(resposeJson, "Data");

		try {
			if (arr != null) {
				for (int i = 0; i < arr.length(); ++i) {
					JSONObject item = (JSONObject) arr.get(i);

					DownladInfo bean = new DownladInfo();

					bean.jHasVideo = JsonUtils.getBoolean(item, "hasVideo");
					bean.jVideoCount = JsonUtils.getIntOrDefault(item, "videoCount", -1);

					String name;
					name = JsonUtils.getStringOrEmpty(item, "name");
					bean.jName = decodeEscapes(name);

					bean.jCode = JsonUtils.getStringOrEmpty(item, "code");

					downloadInfos.add(bean);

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

	public final ArrayList<DownladInfo> getDownloadInfos() {
		return downloadInfos;
	}

	// 解码转换的字符串
	private static String decodeEscapes(String str) {
		// Copies literal runs and turns "%uXXXX" (four hex digits) or "%XX" (two hex digits) into
		// one char each; e.g. "a%41b" copies "a", reads hex 41 as 'A', then copies the tail "b" to
		// give "aAb".
		StringBuffer result = new StringBuffer();
		result.ensureCapacity(str.length());
		int lastPos = 0, pos = 0;
		char ch;
		// Each pass either decodes one escape at lastPos or copies text up to the next '%', so
		// lastPos always moves forward.
		while (lastPos < str.length()) {
			pos = str.indexOf("%", lastPos);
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
