/*
 * Four settings for a text interaction, three ints and a response identifier string, reached
 * through plain getters and setters.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBExtendedTextInteraction  extends Model2<String>{

	/**
	 * All three ints default to zero until their setters run, so an unset value reads as 0.
	 */
	private int mBase;
	private int mExpectedLength;
	private int mMaxString;
	private String mResponseIdentifier;

	public int getmBase() {
		return mBase;
	}

	public int getmExpectedLength() {
		return mExpectedLength;
	}

	public int getmMaxString() {
		return mMaxString;
	}

	public String getmResponseIdentifier() {
		return mResponseIdentifier;
	}

	public void setmBase(int mBase) {
		this.mBase = mBase;
	}

	public void setmExpectedLength(int mExpectedLength) {
		this.mExpectedLength = mExpectedLength;
	}

	public void setmMaxString(int mMaxString) {
		this.mMaxString = mMaxString;
	}

	public void setmResponseIdentifier(String mResponseIdentifier) {
		this.mResponseIdentifier = mResponseIdentifier;
	}
}
