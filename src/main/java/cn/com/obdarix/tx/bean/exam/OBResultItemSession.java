/*
 * Stores one session of an item result: state, attempt count, session and completion status, a
 * list of OBResultOutcome scores and a list of OBResultResponseVariable answers.
 * OBResultAnswer.getSubmitPoint reads the outcome list to collect scores.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBResultItemSession extends Model2<String>{

	/**
	 * Field initializers set the values a fresh session reports before any setter runs: an empty
	 * state, one attempt, session status "final" and the completion status string as written here.
	 * Callers comparing these strings must use the same spelling.
	 */
	private String mState = "";
	private int mNunAttempts = 1;
	private String mSessionStatus = "final";
	private String mCompletionStatus = "unkown";
	/**
	 * Null until setmOutcomes runs; getSubmitPoint calls size() on it, so every session it reaches
	 * needs this list set.
	 */
	private ArrayList<OBResultOutcome> mOutcomes;
	private ArrayList<OBResultResponseVariable> mResponseVariables;
	
	
	
	public String getmCompletionStatus() {
		return mCompletionStatus;
	}

	public int getmNunAttempts() {
		return mNunAttempts;
	}

	public ArrayList<OBResultOutcome> getmOutcomes() {
		return mOutcomes;
	}

	public ArrayList<OBResultResponseVariable> getmResponseVariables() {
		return mResponseVariables;
	}

	public String getmSessionStatus() {
		return mSessionStatus;
	}

	public String getmState() {
		return mState;
	}

	public void setmCompletionStatus(String mCompletionStatus) {
		this.mCompletionStatus = mCompletionStatus;
	}

	public void setmNunAttempts(int mNunAttempts) {
		this.mNunAttempts = mNunAttempts;
	}

	public void setmOutcomes(ArrayList<OBResultOutcome> mOutcomes) {
		this.mOutcomes = mOutcomes;
	}

	public void setmResponseVariables(
			ArrayList<OBResultResponseVariable> mResponseVariables) {
		this.mResponseVariables = mResponseVariables;
	}

	public void setmSessionStatus(String mSessionStatus) {
		this.mSessionStatus = mSessionStatus;
	}

	public void setmState(String mState) {
		this.mState = mState;
	}
	
	
}
