/*
 * Holds one outcome result: an identifier that starts as "SCORE", and float value and mastery
 * value fields that start at 0.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBResultOutcome extends Model2<String>{
	private String mIdentifier = "SCORE";
	/**
	 * getSubmitPoint in OBResultAnswer adds this value to its list for every outcome of every item
	 * whose identifier is not "0".
	 */
	private float mValue;
	private float mMasteryValue;
	
	
	
	public String getmIdentifier() {
		return mIdentifier;
	}

	public float getmMasteryValue() {
		return mMasteryValue;
	}

	public float getmValue() {
		return mValue;
	}

	public void setmIdentifier(String mIdentifier) {
		this.mIdentifier = mIdentifier;
	}

	public void setmMasteryValue(float mMasteryValue) {
		this.mMasteryValue = mMasteryValue;
	}

	public void setmValue(float mValue) {
		this.mValue = mValue;
	}
	
	
}
