/*
 * Holds the fields of one push notice: five int values, a title and four string ids, all public
 * and also reachable through getters and setters. Int fields start at 0 and strings at null until
 * set. No field has checks or derived values, so whatever is assigned is returned unchanged.
 */
package cn.com.obdarix.tx.bean;

public class PushNotice {
	public int bId;
	public int cId;
	public int cMId;
	public int sL;
	public int t;
	public String title;

	public String courseId;
	public String jnId;
	public String mainTypeId;
	public String sId;
	
	public String getCourseId() {
		return courseId;
	}

	public String getJnId() {
		return jnId;
	}

	public String getMainTypeId() {
		return mainTypeId;
	}

	public int getT() {
		return t;
	}

	public String getTitle() {
		return title;
	}

	public int getbId() {
		return bId;
	}

	public int getcId() {
		return cId;
	}

	public int getcMId() {
		return cMId;
	}

	public String getsId() {
		return sId;
	}

	public int getsL() {
		return sL;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setJnId(String jnId) {
		this.jnId = jnId;
	}

	public void setMainTypeId(String mainTypeId) {
		this.mainTypeId = mainTypeId;
	}

	public void setT(int t) {
		this.t = t;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setbId(int bId) {
		this.bId = bId;
	}

	public void setcId(int cId) {
		this.cId = cId;
	}

	public void setcMId(int cMId) {
		this.cMId = cMId;
	}

	public void setsId(String sId) {
		this.sId = sId;
	}

	public void setsL(int sL) {
		this.sL = sL;
	}

}
