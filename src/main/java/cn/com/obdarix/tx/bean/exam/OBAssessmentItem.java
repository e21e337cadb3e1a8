/*
 * Describes one assessment item: scalar attributes plus four lists of child beans for item bodies,
 * response declarations, outcome declarations and response processings. Fields are private and
 * reached through m-prefixed getters and setters, which store and return the list references as
 * given. OBHomeworkExam.getExamTotalPoint walks getmResponseDeclareations() on each item, so that
 * list must be non-null there or the total cannot be computed.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBAssessmentItem extends Model2<String> {
	private String mID;
	private String mTitle;
	private boolean mTimeDependent;

	public String getmID() {
		return mID;
	}

	/**
	 * Returns the stored reference itself, so changes a caller makes to the list show up in this
	 * item.
	 */
	public ArrayList<OBItemBody> getmIObItemBodies() {
		return mIObItemBodies;
	}

	public int getmItemType() {
		return mItemType;
	}

	public ArrayList<OBOutComeDeclaration> getmObOutComeDeclarations() {
		return mObOutComeDeclarations;
	}

	public String getmQestionTitle() {
		return mQestionTitle;
	}

	public String getmQustionType() {
		return mQustionType;
	}

	public ArrayList<OBResponseDeclareation> getmResponseDeclareations() {
		return mResponseDeclareations;
	}

	public ArrayList<OBResponseProcessing> getmResponseProcessings() {
		return mResponseProcessings;
	}

	public String getmTitle() {
		return mTitle;
	}

	/**
	 * Named isSubjective rather than ismSubjective because this field has no m prefix; its setter
	 * is setSubjective.
	 */
	public boolean isSubjective() {
		return isSubjective;
	}

	public boolean ismAdaptive() {
		return mAdaptive;
	}

	public boolean ismTimeDependent() {
		return mTimeDependent;
	}

	public void setmID(String mID) {
		this.mID = mID;
	}

	public void setmIObItemBodies(ArrayList<OBItemBody> mIObItemBodies) {
		this.mIObItemBodies = mIObItemBodies;
	}

	public void setmItemType(int mItemType) {
		this.mItemType = mItemType;
	}

	public void setmObOutComeDeclarations(
			ArrayList<OBOutComeDeclaration> mObOutComeDeclarations) {
		this.mObOutComeDeclarations = mObOutComeDeclarations;
	}

	public void setmQestionTitle(String mQestionTitle) {
		this.mQestionTitle = mQestionTitle;
	}

	public void setmQustionType(String mQustionType) {
		this.mQustionType = mQustionType;
	}

	public void setmResponseDeclareations(
			ArrayList<OBResponseDeclareation> mResponseDeclareations) {
		this.mResponseDeclareations = mResponseDeclareations;
	}

	public void setmResponseProcessings(
			ArrayList<OBResponseProcessing> mResponseProcessings) {
		this.mResponseProcessings = mResponseProcessings;
	}

	public void setSubjective(boolean isSubjective) {
		this.isSubjective = isSubjective;
	}

	public void setmAdaptive(boolean mAdaptive) {
		this.mAdaptive = mAdaptive;
	}

	public void setmTimeDependent(boolean mTimeDependent) {
		this.mTimeDependent = mTimeDependent;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	/**
	 * These fields are declared after the accessors; all are null, false or zero until set.
	 */
	private String mQustionType;
	private String mQestionTitle;
	private boolean isSubjective;
	private int mItemType;
	private ArrayList<OBItemBody> mIObItemBodies;
	private boolean mAdaptive;
	private ArrayList<OBResponseDeclareation> mResponseDeclareations;
	private ArrayList<OBOutComeDeclaration> mObOutComeDeclarations;
	private ArrayList<OBResponseProcessing> mResponseProcessings;
}
