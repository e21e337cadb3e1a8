package cn.com.obdarix.tx.bean;

/**
 * The user's own line of the class contribution ranking (rank list "selfInfo"), filled by Gson.
 */
public class SelfInfoIndexBean {
	private String name;
	/** 名次 */
	private int rank;
	/** 贡献的积分 */
	private int conCredit;

	public String getName() {
		return name;
	}
	public int getRank() {
		return rank;
	}
	public int getConCredit() {
		return conCredit;
	}
}
