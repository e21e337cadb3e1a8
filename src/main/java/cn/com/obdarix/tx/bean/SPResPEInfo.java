/*
 * Holds five public fields (jResType, jResName, jResId, jResStatus, jLevel), set directly or all
 * at once by the five-argument constructor.
 */
package cn.com.obdarix.tx.bean;

public class SPResPEInfo {
	public SPResPEInfo(){
		
	}
	
	public SPResPEInfo(String jResType, String jResName, int jResId,
			int jResStatus, String jLevel) {
		super();
		this.jResType = jResType;
		this.jResName = jResName;
		this.jResId = jResId;
		this.jResStatus = jResStatus;
		this.jLevel = jLevel;
	}
	
	public String jResType ;
	public String jResName;
	public int jResId;
	public int jResStatus;
	public String jLevel;
	
}
