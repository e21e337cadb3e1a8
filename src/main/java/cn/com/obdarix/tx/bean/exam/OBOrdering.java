/*
 * Wraps a single shuffle flag, false until setmShuffle is called.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBOrdering extends Model2<String>{
	private boolean mShuffle;

	
	
	public boolean ismShuffle() {
		return mShuffle;
	}

	public void setmShuffle(boolean mShuffle) {
		this.mShuffle = mShuffle;
	}
}
