/*
 * Holds a text-entry field's string id and an integer expected length. OBItemBody keeps a list of
 * these, and the length is 0 until set.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBTextEntryInteraction extends Model2<String>{

	private int expectedLength;
	private String mID;
	
	
	
	public int getExpectedLength() {
		return expectedLength;
	}

	public String getmID() {
		return mID;
	}

	public void setExpectedLength(int expectedLength) {
		this.expectedLength = expectedLength;
	}

	public void setmID(String mID) {
		this.mID = mID;
	}
}
