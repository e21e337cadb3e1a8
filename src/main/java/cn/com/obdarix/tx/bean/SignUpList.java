package cn.com.obdarix.tx.bean;

import java.util.List;

/**
 * The sign-in calendar (signUpList.json): the days, the number of sign-ins and whether the user
 * can still sign in today (1).
 */
public class SignUpList {
	private List<MySignInfo> caledar;
	private int signupCount;
	private int canSignup;

	public List<MySignInfo> getCaledar() {
		return caledar;
	}
	public int getSignupCount() {
		return signupCount;
	}
	public int getCanSignup() {
		return canSignup;
	}
}
