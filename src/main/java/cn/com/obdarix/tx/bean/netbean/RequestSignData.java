/*
 * Carries three integer counters from a sign-in response: copper, login count and today's value;
 * each stays 0 until its setter is called.
 */
package cn.com.obdarix.tx.bean.netbean;

public class RequestSignData {
	private int copper;
	private int loginCount;
	private int todayValue;

	public int getCopper() {
		return copper;
	}

	public int getLoginCount() {
		return loginCount;
	}

	public int getTodayValue() {
		return todayValue;
	}

	public void setCopper(int copper) {
		this.copper = copper;
	}

	public void setLoginCount(int loginCount) {
		this.loginCount = loginCount;
	}

	public void setTodayValue(int todayValue) {
		this.todayValue = todayValue;
	}
}
