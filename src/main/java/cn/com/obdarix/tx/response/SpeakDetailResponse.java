/*
 * Builds one TXBeanSpeakDetail from the keys of the envelope's Data object and keeps it both as
 * detail and as the single element of details. parseBody runs whatever isSuccess says, and
 * getDetail returns null if no Data object was ever read.
 */
package cn.com.obdarix.tx.response;

import cn.com.obdarix.tx.bean.theme.TXBeanSpeakDetail;
import cn.com.obdarix.tx.utils.SerializableList;
import cn.com.obdarix.tx.utils.JsonUtils;

import org.json.JSONObject;

public class SpeakDetailResponse extends BaseResponse{
	SerializableList<TXBeanSpeakDetail> details;
	TXBeanSpeakDetail detail;
	
	@Override
	public final void parseBody(JSONObject response) {
		// details is recreated on each call, so it holds at most one entry, but detail keeps its
		// earlier value when Data is absent.
		details = new SerializableList<TXBeanSpeakDetail>();
		JSONObject data=JsonUtils.optJSONObject(response,"Data");
		if (data != null ) {
			TXBeanSpeakDetail temp = new TXBeanSpeakDetail();
			temp.jSpeakID=JsonUtils.getStringOrEmpty(data, "jSpeakID");
			temp.jSpeakerID=JsonUtils.getStringOrEmpty(data, "jSpeakerID");
			temp.jSpeakerName=JsonUtils.getStringOrEmpty(data, "jSpeakerName");
			temp.jSpeakerIconID=JsonUtils.getStringOrEmpty(data, "jSpeakerIcon");
			temp.jSpeakDateTime=JsonUtils.getDateFromMillisString(data, "jSpeakDateTime");
			temp.jSpeakContent=JsonUtils.getStringOrEmpty(data, "jSpeakContent");
			temp.jCourseID=JsonUtils.getStringOrEmpty(data, "jCourseID");
			temp.jCourseName=JsonUtils.getStringOrEmpty(data, "jCourseName");
			temp.jSpeakSupportCount=JsonUtils.getIntOrDefault(data, "jSpeakSupportCount",-1);
			temp.jSpeakReviewCount=JsonUtils.getIntOrDefault(data, "jSpeakReviewCount",-1);
			// The key jSpeakerIcon fills jSpeakerIconID, isCollectedByUser fills jIsFavorite, and
			// isLikedByUser fills jIsSupportByCurrentUser, so these keys do not match the field
			// names.
			temp.jIsFavorite=JsonUtils.getBoolean(data , "isCollectedByUser");
			temp.jIsSupportByCurrentUser=JsonUtils.getBoolean(data , "isLikedByUser");
			
			details.add(temp);
			detail=temp;
		}
	}

	@Override
	public final void parseData(JSONObject response) {
		super.parseBody(response);
	}
	public final TXBeanSpeakDetail getDetail(){
		 return detail;
	}

}
