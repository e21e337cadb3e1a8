/*
 * Pairs a base-type string with an int value through plain accessors; because the value is an int,
 * non-numeric values cannot be stored.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBCorrectResponse extends Model2<String> {
	private String mBaseType;
	private int mValue;


	public String getmBaseType() {
		return mBaseType;
	}

	public int getmValue() {
		return mValue;
	}

	public void setmBaseType(String mBaseType) {
		this.mBaseType = mBaseType;
	}

	public void setmValue(int mValue) {
		this.mValue = mValue;
	}

}
