/*
 * Groups a list of OBMapEntry key-value pairs with an integer default value and double lower and
 * upper bounds.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBMapping extends Model2<String>{
	/**
	 * Plain stored values; nothing here checks that the lower bound is below the upper one or
	 * applies either bound to the entries.
	 */
	private int mDefualtValue;
	private double mLowerBound;
	private ArrayList<OBMapEntry> mapEntries;
	private double mUpperBound;
	
	
	
	public ArrayList<OBMapEntry> getMapEntries() {
		return mapEntries;
	}

	public int getmDefualtValue() {
		return mDefualtValue;
	}

	public double getmLowerBound() {
		return mLowerBound;
	}

	public double getmUpperBound() {
		return mUpperBound;
	}

	public void setMapEntries(ArrayList<OBMapEntry> mapEntries) {
		this.mapEntries = mapEntries;
	}

	public void setmDefualtValue(int mDefualtValue) {
		this.mDefualtValue = mDefualtValue;
	}

	public void setmLowerBound(double mLowerBound) {
		this.mLowerBound = mLowerBound;
	}

	public void setmUpperBound(double mUpperBound) {
		this.mUpperBound = mUpperBound;
	}
}
