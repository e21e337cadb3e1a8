/*
 * Turns a response body into a list of downloadable video entries. parseBody rebuilds the list on
 * each call, stores the response's totalCount, and keeps only those Data items whose url contains
 * "mp4", copying each kept item's fields into a DownladPointInfo. A JSONException on any item is
 * rethrown as TxException, so one bad item stops the whole parse. getDownloadPoints returns the
 * list from the latest parseBody call, or null if parseBody has not run.
 */
package cn.com.obdarix.tx.parser;

import cn.com.obdarix.tx.bean.message.DownladPointInfo;
import cn.com.obdarix.tx.exception.TxException;
import cn.com.obdarix.tx.response.BaseResponse;
import cn.com.obdarix.tx.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 下载课件
 * 获取课件中所有视频，包括下载链接、标题、教师、视频文件件、视频时长、视频图片等
 *
 */
public class DownloadPointParser extends BaseResponse{

	ArrayList<DownladPointInfo> downloadPoints;
	/**
	 * Set from the response's totalCount on each parse, with -1 passed as the default; it stays 0
	 * until parseBody runs.
	 */
	public int totalCount4 = 0;
	
	@Override
	public final void parseBody(JSONObject mJsonData) {
		downloadPoints = new ArrayList<DownladPointInfo>();
		totalCount4 = JsonUtils.getIntOrDefault(mJsonData, "totalCount", -1);
		JSONArray subItems = JsonUtils.optJSONArray(mJsonData, "Data");
		if (subItems != null) {
			for (int i = 0, length = subItems.length(); i < length; ++i) {
				try {
					JSONObject subItem = (JSONObject) subItems.get(i);
					
					// The filter is a plain substring test anywhere in the URL, so "a.mp4?x=1"
					// passes, and so does any path that merely contains the letters "mp4"; a URL
					// without that text is dropped.
					String downloadUrl = JsonUtils.getStringOrEmpty(subItem, "url");
					// 只保留mp4视频
					if(downloadUrl.indexOf("mp4") != -1)
					{
						DownladPointInfo downladPointInfo = new DownladPointInfo();
						downladPointInfo.jDownloadUrl = downloadUrl;
						
						downladPointInfo.jVideoId = JsonUtils.getIntOrDefault(subItem, "id", -1);
						
						downladPointInfo.jMinute = JsonUtils.getIntOrDefault(subItem, "minute", -1);
						
						downladPointInfo.jPicture = JsonUtils.getStringOrEmpty(subItem, "picture");
						
						downladPointInfo.jPoint = JsonUtils.getStringOrEmpty(subItem, "point");
						
						downladPointInfo.jTitle = JsonUtils.getStringOrEmpty(subItem, "title");
						
						downladPointInfo.jFile = JsonUtils.getStringOrEmpty(subItem, "file");
						
						downladPointInfo.jTeacher = JsonUtils.getStringOrEmpty(subItem, "teacher");
						
						downloadPoints.add(downladPointInfo);
					}
				} catch (JSONException e) {
					throw new TxException("解析SubItems出错", e);
				}
			}
		}
	}
	
	@Override
	public final void parseData(JSONObject jsonData) {
	    super.parseBody(jsonData);
	}
	
	public final ArrayList<DownladPointInfo> getDownloadPoints(){
		return this.downloadPoints;
	}

}
