/*
 * Wraps one integer duration; OBResultTestSession keeps a list of these, and the duration is 0
 * until set.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBResultPartDuration extends Model2<String>{

	private int mDuration;

	
	
	public int getmDuration() {
		return mDuration;
	}

	public void setmDuration(int mDuration) {
		this.mDuration = mDuration;
	}
}
