/*
 * Records one test-level result: an identifier, a date stamp and a list of OBResultTestSession
 * objects, the test-level counterpart of OBResultItemResult. OBResultAnswer keeps a list of these
 * in mResults, which getSubmitPoint does not read.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;
import java.util.Date;

public class OBResultTestResult extends Model2<String>{
	private ArrayList<OBResultTestSession> mTSessions;
	private String mIdentifier;
	private Date mDatestamp;
	
	
	public Date getmDatestamp() {
		return mDatestamp;
	}

	public String getmIdentifier() {
		return mIdentifier;
	}

	public ArrayList<OBResultTestSession> getmTSessions() {
		return mTSessions;
	}

	public void setmDatestamp(Date mDatestamp) {
		this.mDatestamp = mDatestamp;
	}

	public void setmIdentifier(String mIdentifier) {
		this.mIdentifier = mIdentifier;
	}
	public void setmTSessions(ArrayList<OBResultTestSession> mTSessions) {
		this.mTSessions = mTSessions;
	}
}
