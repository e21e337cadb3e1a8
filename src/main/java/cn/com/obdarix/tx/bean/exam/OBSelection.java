/*
 * Stores a selected count and a with-replacement flag, which default to 0 and false. setmSelected
 * accepts any int, including negatives.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBSelection extends Model2<String>{
	private int mSelected;
	private boolean mWithReplacement;
	
	
	
	public int getmSelected() {
		return mSelected;
	}

	public boolean ismWithReplacement() {
		return mWithReplacement;
	}

	public void setmSelected(int mSelected) {
		this.mSelected = mSelected;
	}

	public void setmWithReplacement(boolean mWithReplacement) {
		this.mWithReplacement = mWithReplacement;
	}
}
