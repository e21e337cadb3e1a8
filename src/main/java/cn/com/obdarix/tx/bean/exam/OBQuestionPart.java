/*
 * Models a test part: navigation and submission modes as free strings, a list of
 * OBAssessmentSection sections and a list of OBItemSessionControl settings. The mode strings are
 * stored unchecked, and the lists are exposed by reference.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBQuestionPart extends Model2<String>{

	/**
	 * Element type is OBItemSessionControl, so each entry carries an attempt limit and display
	 * flags for items in this part.
	 */
	private ArrayList<OBItemSessionControl> mItemSessions;
	private String mNavigationMode;
	private ArrayList<OBAssessmentSection> mSections;
	private String mSubmissionMode;
	
	
	
	public ArrayList<OBItemSessionControl> getmItemSessions() {
		return mItemSessions;
	}

	public String getmNavigationMode() {
		return mNavigationMode;
	}

	public ArrayList<OBAssessmentSection> getmSections() {
		return mSections;
	}

	public String getmSubmissionMode() {
		return mSubmissionMode;
	}

	public void setmItemSessions(ArrayList<OBItemSessionControl> mItemSessions) {
		this.mItemSessions = mItemSessions;
	}

	public void setmNavigationMode(String mNavigationMode) {
		this.mNavigationMode = mNavigationMode;
	}

	public void setmSections(ArrayList<OBAssessmentSection> mSections) {
		this.mSections = mSections;
	}

	public void setmSubmissionMode(String mSubmissionMode) {
		this.mSubmissionMode = mSubmissionMode;
	}
	
	
	
	
}
