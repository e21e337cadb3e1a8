/*
 * Root of a homework's question data: an identifier, a title, and lists of limits, outcomes and
 * question parts, all passed through plain accessors.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBHomeworkQestion extends Model2<String> {
	private String mIdentifier;
	private ArrayList<OBHomeworkLimits> mLimits;
	private ArrayList<OBOutcome> mOutcome;
	private ArrayList<OBQuestionPart> mQuestionParts;
	private String mTitle;

	public String getmIdentifier() {
		return mIdentifier;
	}

	public ArrayList<OBHomeworkLimits> getmLimits() {
		return mLimits;
	}

	public ArrayList<OBOutcome> getmOutcome() {
		return mOutcome;
	}

	/**
	 * OBHomeworkExam.getExamTotalPoint reads only element 0 of this list, so its order decides
	 * which part is scored; an empty or null list makes that method throw.
	 */
	public ArrayList<OBQuestionPart> getmQuestionParts() {
		return mQuestionParts;
	}

	public String getmTitle() {
		return mTitle;
	}

	public void setmIdentifier(String mIdentifier) {
		this.mIdentifier = mIdentifier;
	}

	public void setmLimits(ArrayList<OBHomeworkLimits> mLimits) {
		this.mLimits = mLimits;
	}

	public void setmOutcome(ArrayList<OBOutcome> mOutcome) {
		this.mOutcome = mOutcome;
	}

	public void setmQuestionParts(ArrayList<OBQuestionPart> mQuestionParts) {
		this.mQuestionParts = mQuestionParts;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

}
