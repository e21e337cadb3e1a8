/*
 * Holds one template string for response processing, null until setmTemplate is called.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBResponseProcessing extends Model2<String>{
	private String mTemplate;

	
	
	public String getmTemplate() {
		return mTemplate;
	}

	public void setmTemplate(String mTemplate) {
		this.mTemplate = mTemplate;
	}
}
