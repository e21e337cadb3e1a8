/*
 * Pairs a session id with a source id. The source id starts as a preset string, so it is not null
 * unless setmSourseId is given null.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBResultSessionID extends Model2<String>{
	private String mID;
	private String mSourseId = "www.exam-source.example";
	
	
	
	public String getmID() {
		return mID;
	}
	public String getmSourseId() {
		return mSourseId;
	}
	public void setmID(String mID) {
		this.mID = mID;
	}
	public void setmSourseId(String mSourseId) {
		this.mSourseId = mSourseId;
	}
}
