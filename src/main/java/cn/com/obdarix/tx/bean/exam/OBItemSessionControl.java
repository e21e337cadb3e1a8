/*
 * Stores per-item session settings: a maximum attempt count and four on/off flags for comments,
 * review, feedback and solution display, read and written only through plain accessors.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.model.Model2;

public class OBItemSessionControl extends Model2<String>{
	/**
	 * Starts at 0 when never set, since no initializer or check is applied; setmMaxAttempts
	 * accepts any int, negatives included.
	 */
	private int mMaxAttempts;
	private boolean mAllowComment;
	private boolean mAllowReView;
	private boolean mShowFeedback;
	private boolean mShowSoulution;
	
	
	

	public int getmMaxAttempts() {
		return mMaxAttempts;
	}
	public boolean ismAllowComment() {
		return mAllowComment;
	}
	public boolean ismAllowReView() {
		return mAllowReView;
	}
	public boolean ismShowFeedback() {
		return mShowFeedback;
	}
	public boolean ismShowSoulution() {
		return mShowSoulution;
	}
	public void setmAllowComment(boolean mAllowComment) {
		this.mAllowComment = mAllowComment;
	}
	public void setmAllowReView(boolean mAllowReView) {
		this.mAllowReView = mAllowReView;
	}
	public void setmMaxAttempts(int mMaxAttempts) {
		this.mMaxAttempts = mMaxAttempts;
	}
	public void setmShowFeedback(boolean mShowFeedback) {
		this.mShowFeedback = mShowFeedback;
	}
	public void setmShowSoulution(boolean mShowSoulution) {
		this.mShowSoulution = mShowSoulution;
	}
}
