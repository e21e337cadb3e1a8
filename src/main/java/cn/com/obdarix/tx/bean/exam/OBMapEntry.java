/*
 * Pairs one integer key with one integer value; OBMapping keeps a list of these entries, and both
 * fields default to 0.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBMapEntry extends Model2<String>{
	private int mMapkey;
	private int mMapValue;


	public int getmMapValue() {
		return mMapValue;
	}

	public int getmMapkey() {
		return mMapkey;
	}

	public void setmMapValue(int mMapValue) {
		this.mMapValue = mMapValue;
	}

	public void setmMapkey(int mMapkey) {
		this.mMapkey = mMapkey;
	}
}
