/*
 * Holds saved question items and an int total point; the total is stored rather than computed from
 * the items, so callers keep the two consistent.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBHomeworkSaveData extends Model2<String> {
	private ArrayList<OBQeustionSaveItem> mSaveItems;
	private int mTotalPoint;

	public ArrayList<OBQeustionSaveItem> getmSaveItems() {
		return mSaveItems;
	}

	public int getmTotalPoint() {
		return mTotalPoint;
	}

	public void setmSaveItems(ArrayList<OBQeustionSaveItem> mSaveItems) {
		this.mSaveItems = mSaveItems;
	}

	public void setmTotalPoint(int mTotalPoint) {
		this.mTotalPoint = mTotalPoint;
	}
}
