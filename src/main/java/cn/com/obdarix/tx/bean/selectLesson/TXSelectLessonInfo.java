/*
 * Holds one entry in a subject-selection list as public fields on a Model2<String> base. toString
 * prints every field, showing null strings as "null".
 */
package cn.com.obdarix.tx.bean.selectLesson;

import cn.com.obdarix.tx.model.Model2;

/**
 * 选择学科,Item数据bean
 */
public class TXSelectLessonInfo extends Model2<String> {
	
	public String mLessonId;

	public String mLessonName;

	public String mLessonIcon;

	public String mLessonDesc;

	public int mStudentNum;

	public boolean mCanQuit;
	
	public int mHasTk;

	/**
	 * Defaults to false, as does mIsChanged, until something sets it.
	 */
	public boolean mIsSelect;
	
	public boolean mIsChanged;
	
	/**
	 * A boxed Integer, so it can be null, unlike the int fields, which default to 0.
	 */
	public Integer fromkj;

	@Override
	public String toString() {
		return "TXSelectLessonInfo{" +
				"mLessonId='" + mLessonId + '\'' +
				", mLessonName='" + mLessonName + '\'' +
				", mLessonIcon='" + mLessonIcon + '\'' +
				", mLessonDesc='" + mLessonDesc + '\'' +
				", mStudentNum=" + mStudentNum +
				", mCanQuit=" + mCanQuit +
				", mHasTk=" + mHasTk +
				", mIsSelect=" + mIsSelect +
				", mIsChanged=" + mIsChanged +
				", fromkj=" + fromkj +
				'}';
	}
}
