/*
 * Two int time limits with plain accessors; nothing here checks mMinTime against mMaxTime, and
 * both read 0 until set.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBHomeworkLimits extends Model2<String> {
	private int mMaxTime;
	private int mMinTime;

	public int getmMaxTime() {
		return mMaxTime;
	}

	public int getmMinTime() {
		return mMinTime;
	}

	public void setmMaxTime(int mMaxTime) {
		this.mMaxTime = mMaxTime;
	}

	public void setmMinTime(int mMinTime) {
		this.mMinTime = mMinTime;
	}
}
