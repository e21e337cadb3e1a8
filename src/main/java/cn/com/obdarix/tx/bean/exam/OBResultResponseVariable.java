/*
 * Names one response variable by a string identifier and keeps its list of OBValue entries;
 * OBResultItemSession holds a list of these beside its outcomes.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBResultResponseVariable extends Model2<String>{
	private String mIdentifier;
	private ArrayList<OBValue> mValues;
	
	
	public String getmIdentifier() {
		return mIdentifier;
	}
	public ArrayList<OBValue> getmValues() {
		return mValues;
	}
	public void setmIdentifier(String mIdentifier) {
		this.mIdentifier = mIdentifier;
	}
	public void setmValues(ArrayList<OBValue> mValues) {
		this.mValues = mValues;
	}
}
