/*
 * Same shape as the lesson bean but with a resource name instead of a lesson name; it has fields
 * only and no methods.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

public class TxMoreMyStudyResInfo extends Model2<String> {

	public String	mLessonId;
	public String	mPicUrl;
	public String	mResName;
	public int		mChildNum;
	public int		mId;
	public int		mResId;
	public int		mResType;
	public int		mFileType;
	public boolean mDeletable;
	public boolean mIsSelected;
}
