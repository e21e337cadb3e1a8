/*
 * Pairs two string ids, cId and rId, with two long values.
 */
package cn.com.obdarix.tx.bean;

public class NewLessonStatisticsDataEntity {

	private String cId;
	private String rId;
	private long t1;
	private long t2;
	
	/**
	 * Sets cId, rId and t1 only; t2 stays 0 until setT2 is called.
	 */
	public NewLessonStatisticsDataEntity(String cId , String rId , long t1) {
		this.cId = cId;
		this.rId = rId;
		this.t1 = t1;
	}

	public String getCId() {
		return cId;
	}
	
	public String getRId() {
		return rId;
	}

	public long getT1() {
		return t1;
	}

	public long getT2() {
		return t2;
	}

	public void setCId(String cId) {
		this.cId = cId;
	}

	public void setRId(String rId) {
		this.rId = rId;
	}

	public void setT1(long t1) {
		this.t1 = t1;
	}

	public void setT2(long t2) {
		this.t2 = t2;
	}

}
