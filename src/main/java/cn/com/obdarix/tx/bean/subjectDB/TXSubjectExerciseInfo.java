/*
 * Wraps the question items from one exercise parse together with a count, which
 * SubjectExerciseParser sets to the list's size.
 */
package cn.com.obdarix.tx.bean.subjectDB;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

/**
 * 考试的总体信息。
 * 
 */
public class TXSubjectExerciseInfo extends Model2<String> {
	public int mTotalRecords;

	public ArrayList<TXSubjeceItem> mItemList;

	public ArrayList<TXSubjeceItem> getSubjectItemList() {
		return mItemList;
	}

	public void setSubjectItemList(ArrayList<TXSubjeceItem> list) {
		mItemList = new ArrayList<TXSubjeceItem>();
		mItemList = list;
	}
}
