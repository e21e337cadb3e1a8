/*
 * Holds a base type string, which starts empty, and a value string, which starts null, with plain
 * getters and setters on a Model2 typed with String.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBValue extends Model2<String>{
	
	private String mBaseType = "";
	private String mValue;

	/**获取baseType*/
	public String getmBaseType() {
		return mBaseType;
	}
	/**获取属性值value*/
	public String getmValue() {
		return mValue;
	}
	/**设置baseType*/
	public void setmBaseType(String mBaseType) {
		this.mBaseType = mBaseType;
	}
	/**设置属性值value*/
	public void setmValue(String mValue) {
		this.mValue = mValue;
	}
}
