/*
 * Declares one response variable: identifier, base type and cardinality as strings, plus lists of
 * OBMapping score maps and OBCorrectResponse objects. All values pass through accessors without
 * checks or copies, so the lists stay shared with callers.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBResponseDeclareation extends Model2<String>{
	private String mBaseType;
	private String mCardinality;
	private String mIdentifier;
	/**
	 * Each OBMapping holds key-value entries with a default and bounds; this class only stores the
	 * list and applies none of it.
	 */
	private ArrayList<OBMapping> mObMappings;
	private ArrayList<OBCorrectResponse> mResponses;
	
	
	
	public String getmBaseType() {
		return mBaseType;
	}

	public String getmCardinality() {
		return mCardinality;
	}

	public String getmIdentifier() {
		return mIdentifier;
	}

	public ArrayList<OBMapping> getmObMappings() {
		return mObMappings;
	}

	public ArrayList<OBCorrectResponse> getmResponses() {
		return mResponses;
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

	public void setmObMappings(ArrayList<OBMapping> mObMappings) {
		this.mObMappings = mObMappings;
	}

	public void setmResponses(ArrayList<OBCorrectResponse> mResponses) {
		this.mResponses = mResponses;
	}
}
