/*
 * Pairs an integer identifier with a string mNameP. The identifier is an int here, unlike the
 * string identifiers in the result classes, and is 0 when unset.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBSimpleChoice extends Model2<String>{
	private int mIdentifier;
	private String mNameP;
	
	
	public int getmIdentifier() {
		return mIdentifier;
	}

	public String getmNameP() {
		return mNameP;
	}

	public void setmIdentifier(int mIdentifier) {
		this.mIdentifier = mIdentifier;
	}

	public void setmNameP(String mNameP) {
		this.mNameP = mNameP;
	}
}
