/*
 * Wraps one list of OBValue objects; the getter returns the stored list reference, which is null
 * until set.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBDefaultValue extends Model2<String> {
	private ArrayList<OBValue> mValues;
	public ArrayList<OBValue> getmValues() {
		return mValues;
	}
	public void setmValues(ArrayList<OBValue> mValues) {
		this.mValues = mValues;
	}
}
