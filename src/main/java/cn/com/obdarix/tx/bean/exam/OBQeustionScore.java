/*
 * Pairs a string id with an integer score; the score is 0 when never set.
 */
package cn.com.obdarix.tx.bean.exam;

public class OBQeustionScore {

	private String mId;
	private int mScore;

	public String getmId() {
		return mId;
	}

	public int getmScore() {
		return mScore;
	}

	public void setmId(String mId) {
		this.mId = mId;
	}

	public void setmScore(int mScore) {
		this.mScore = mScore;
	}
}
