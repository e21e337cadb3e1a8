/*
 * Holds one test session: a state string that starts empty, a list of OBResultOutcome results and
 * a list of OBResultPartDuration entries. Unlike OBResultItemSession, it has no attempt count or
 * status fields. Both lists are null until set.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBResultTestSession extends Model2<String>{
	private String mState = "";
	private ArrayList<OBResultOutcome> mOutcomes;
	private ArrayList<OBResultPartDuration> mDurations;
	
	
	
	public ArrayList<OBResultPartDuration> getmDurations() {
		return mDurations;
	}

	public ArrayList<OBResultOutcome> getmOutcomes() {
		return mOutcomes;
	}

	public String getmState() {
		return mState;
	}

	public void setmDurations(ArrayList<OBResultPartDuration> mDurations) {
		this.mDurations = mDurations;
	}

	public void setmOutcomes(ArrayList<OBResultOutcome> mOutcomes) {
		this.mOutcomes = mOutcomes;
	}

	public void setmState(String mState) {
		this.mState = mState;
	}
	
}
