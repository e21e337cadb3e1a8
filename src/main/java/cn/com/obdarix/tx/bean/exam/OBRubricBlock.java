/*
 * Holds one string, mP, which is null until setmP is called.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBRubricBlock extends Model2<String>{
	private String mP;

	
	
	public String getmP() {
		return mP;
	}

	public void setmP(String mP) {
		this.mP = mP;
	}
}
