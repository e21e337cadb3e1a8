/*
 * Records one item's result: an identifier, a date stamp and a list of OBResultItemSession
 * objects. The accessors for that list are named getmItemResults and setmItemResults but read and
 * write mItemSessions. OBResultAnswer.getSubmitPoint reads the list through getmItemResults.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;
import java.util.Date;

public class OBResultItemResult extends Model2<String>{
	private ArrayList<OBResultItemSession> mItemSessions;
	private String mIdentifier;
	private Date mDatestamp;
	
	
	public Date getmDatestamp() {
		return mDatestamp;
	}

	public String getmIdentifier() {
		return mIdentifier;
	}

	public ArrayList<OBResultItemSession> getmItemResults() {
		return mItemSessions;
	}

	public void setmDatestamp(Date mDatestamp) {
		this.mDatestamp = mDatestamp;
	}

	public void setmIdentifier(String mIdentifier) {
		this.mIdentifier = mIdentifier;
	}

	public void setmItemResults(ArrayList<OBResultItemSession> mItemResults) {
		this.mItemSessions = mItemResults;
	}
	
}
