/*
 * Public mutable fields for one lesson entry, extending Model2 of String; there are no methods, so
 * callers read and write the fields directly.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

public class TxMoreMyStudyLessonInfo extends Model2<String> {

	public String	mLessonId;
	public String	mLessonName;
	public String	mPicUrl;
	public int		mChildNum;
	public int		mId;
	public int		mResId;
	public int		mResType;
	public int		mFileType;
	public boolean mDeletable;
	public boolean mIsSelected;
}
