/*
 * Holds an item id with a list of OBQeustionScore entries and a list of OBQeustionValue entries.
 * Unlike most classes here it extends nothing, and its lists are null until set.
 */
package cn.com.obdarix.tx.bean.exam;

import java.util.ArrayList;

public class OBQeustionSaveItem {
	private String mItemId;
	private ArrayList<OBQeustionScore> mScores;
	private ArrayList<OBQeustionValue> mValues;

	public String getmItemId() {
		return mItemId;
	}

	public ArrayList<OBQeustionScore> getmScores() {
		return mScores;
	}

	public ArrayList<OBQeustionValue> getmValues() {
		return mValues;
	}

	public void setmItemId(String mItemId) {
		this.mItemId = mItemId;
	}

	public void setmScores(ArrayList<OBQeustionScore> mScores) {
		this.mScores = mScores;
	}

	public void setmValues(ArrayList<OBQeustionValue> mValues) {
		this.mValues = mValues;
	}
	
}
