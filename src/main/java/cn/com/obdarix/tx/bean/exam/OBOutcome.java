/*
 * Carries much the same data as OBOutComeDeclaration under different names: a string identifier
 * and cardinality, integer normal minimum and maximum, and a default-value list. Here the base
 * type is kept as a boolean rather than a string.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBOutcome extends Model2<String>{
	/**
	 * Boolean, so it records only true or false; ismBaseType returns false when unset.
	 */
	private boolean mBaseType;
	private String mDentifier;
	private String mCardinality;
	private int mNormalMaxmun;
	private int mNormalMinmun;
	/**
	 * Null until setmDefaultValues runs; the getter hands back this same list.
	 */
	private ArrayList<OBDefaultValue> mDefaultValues;
	
	
	
	public String getmCardinality() {
		return mCardinality;
	}

	public ArrayList<OBDefaultValue> getmDefaultValues() {
		return mDefaultValues;
	}
	
	public String getmDentifier() {
		return mDentifier;
	}

	public int getmNormalMaxmun() {
		return mNormalMaxmun;
	}

	public int getmNormalMinmun() {
		return mNormalMinmun;
	}

	public boolean ismBaseType() {
		return mBaseType;
	}

	public void setmBaseType(boolean mBaseType) {
		this.mBaseType = mBaseType;
	}

	public void setmCardinality(String mCardinality) {
		this.mCardinality = mCardinality;
	}

	public void setmDefaultValues(ArrayList<OBDefaultValue> mDefaultValues) {
		this.mDefaultValues = mDefaultValues;
	}

	public void setmDentifier(String mDentifier) {
		this.mDentifier = mDentifier;
	}

	public void setmNormalMaxmun(int mNormalMaxmun) {
		this.mNormalMaxmun = mNormalMaxmun;
	}

	public void setmNormalMinmun(int mNormalMinmun) {
		this.mNormalMinmun = mNormalMinmun;
	}
	
	
	
}
