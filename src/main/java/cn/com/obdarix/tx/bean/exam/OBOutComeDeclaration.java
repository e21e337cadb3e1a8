/*
 * Describes one declared outcome variable: identifier, base type and cardinality as strings,
 * integer normal minimum and maximum, and a list of OBDefaultValue objects. Accessors only store
 * and return references, so the default-value list is shared with whoever set or fetched it.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBOutComeDeclaration extends Model2<String>{
	private ArrayList<OBDefaultValue> defaultValues;
	private String mBaseType;
	private String mCardinality;
	private String mIdentifier;
	/**
	 * Both limits default to 0 and are not checked against each other, so a maximum below the
	 * minimum is stored as given.
	 */
	private int mNormalMax;
	private int mNormalMin;
	
	
	
	public ArrayList<OBDefaultValue> getDefaultValues() {
		return defaultValues;
	}


	public String getmBaseType() {
		return mBaseType;
	}


	public String getmCardinality() {
		return mCardinality;
	}


	public String getmIdentifier() {
		return mIdentifier;
	}


	public int getmNormalMax() {
		return mNormalMax;
	}


	public int getmNormalMin() {
		return mNormalMin;
	}


	public void setDefaultValues(ArrayList<OBDefaultValue> defaultValues) {
		this.defaultValues = defaultValues;
	}


	public void setmBaseType(String mBaseType) {
		this.mBaseType = mBaseType;
	}


	public void setmCardinality(String mCardinality) {
		this.mCardinality = mCardinality;
	}


	public void setmIdentifier(String mIdentifier) {
		this.mIdentifier = mIdentifier;
	}


	public void setmNormalMax(int mNormalMax) {
		this.mNormalMax = mNormalMax;
	}


	public void setmNormalMin(int mNormalMin) {
		this.mNormalMin = mNormalMin;
	}
}
