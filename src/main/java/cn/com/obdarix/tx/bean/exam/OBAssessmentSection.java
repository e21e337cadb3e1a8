/*
 * Groups a section's identifier, title, two flags and four child lists: rubric blocks, assessment
 * items, selections and orderings. The accessors store and hand back list references directly.
 * OBHomeworkExam sums points by iterating getmObAssessmentItems() for every section, so any
 * section used there needs a non-null item list.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBAssessmentSection extends Model2<String> {

	private String mIdentifier;// 标识符
	private String mTitle;// 分段标题
	private boolean mVisable;// 章节是否对考试者可见
	/**
	 * Defaults to false until setmKeepTogether runs.
	 */
	private boolean mKeepTogether;

	public String getmIdentifier() {
		return mIdentifier;
	}

	public ArrayList<OBAssessmentItem> getmObAssessmentItems() {
		return mObAssessmentItems;
	}

	public ArrayList<OBOrdering> getmOrderings() {
		return mOrderings;
	}

	public ArrayList<OBRubricBlock> getmRubricBlocks() {
		return mRubricBlocks;
	}

	public ArrayList<OBSelection> getmSelections() {
		return mSelections;
	}

	public String getmTitle() {
		return mTitle;
	}

	public boolean ismKeepTogether() {
		return mKeepTogether;
	}

	public boolean ismVisable() {
		return mVisable;
	}

	public void setmIdentifier(String mIdentifier) {
		this.mIdentifier = mIdentifier;
	}

	public void setmKeepTogether(boolean mKeepTogether) {
		this.mKeepTogether = mKeepTogether;
	}

	public void setmObAssessmentItems(
			ArrayList<OBAssessmentItem> mObAssessmentItems) {
		this.mObAssessmentItems = mObAssessmentItems;
	}

	public void setmOrderings(ArrayList<OBOrdering> mOrderings) {
		this.mOrderings = mOrderings;
	}

	public void setmRubricBlocks(ArrayList<OBRubricBlock> mRubricBlocks) {
		this.mRubricBlocks = mRubricBlocks;
	}

	public void setmSelections(ArrayList<OBSelection> mSelections) {
		this.mSelections = mSelections;
	}

	public void setmTitle(String mTitle) {
		this.mTitle = mTitle;
	}

	public void setmVisable(boolean mVisable) {
		this.mVisable = mVisable;
	}

	/**
	 * The list fields sit after the accessors and stay null until their setters are called.
	 */
	private ArrayList<OBRubricBlock> mRubricBlocks;
	private ArrayList<OBAssessmentItem> mObAssessmentItems;

	private ArrayList<OBSelection> mSelections;
	private ArrayList<OBOrdering> mOrderings;
}
