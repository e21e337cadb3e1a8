/*
 * Carries version details (name, number, change text, size and URL) through plain getters and
 * setters on a Model2 base. A new instance starts with name "1.0" and number 1, so those two are
 * not null or zero until a setter replaces them. The change text, size and URL start null.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

public class OBVersionInfo extends Model2<String>{

	private String mVersionName = "1.0";
	private int mVersionNum = 1;
	private String mVersionUpataContent;
	private String mVersionSize;
	private String mVersionURL;

	public String getmVersionName() {
		return mVersionName;
	}

	public int getmVersionNum() {
		return mVersionNum;
	}

	public String getmVersionSize() {
		return mVersionSize;
	}

	public String getmVersionURL() {
		return mVersionURL;
	}

	public String getmVersionUpataContent() {
		return mVersionUpataContent;
	}

	public void setmVersionName(String mVersionName) {
		this.mVersionName = mVersionName;
	}

	public void setmVersionNum(int mVersionNum) {
		this.mVersionNum = mVersionNum;
	}

	public void setmVersionSize(String mVersionSize) {
		this.mVersionSize = mVersionSize;
	}

	public void setmVersionURL(String mVersionURL) {
		this.mVersionURL = mVersionURL;
	}

	public void setmVersionUpataContent(String mVersionUpataContent) {
		this.mVersionUpataContent = mVersionUpataContent;
	}


	
}
