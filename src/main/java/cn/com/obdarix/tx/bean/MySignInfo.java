/*
 * Holds three strings, signup, date and times, with plain getters and setters, and implements
 * AoPeng.
 */
package cn.com.obdarix.tx.bean;

public class MySignInfo implements AoPeng {

	String signup;
	String date;
	String times;

	public String getDate() {
		return date;
	}

	public String getSignup() {
		return signup;
	}

	public String getTimes() {
		return times;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setSignup(String signup) {
		this.signup = signup;
	}

	public void setTimes(String times) {
		this.times = times;
	}

}
