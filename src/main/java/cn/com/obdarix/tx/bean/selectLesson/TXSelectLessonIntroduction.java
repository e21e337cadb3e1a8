/*
 * Holds a subject's introduction data as public fields on a Model2<String> base. toString prints
 * every field.
 */
package cn.com.obdarix.tx.bean.selectLesson;

import cn.com.obdarix.tx.model.Model2;

/**
 * 学科简介Bean
 */
public class TXSelectLessonIntroduction extends Model2<String> {

	public String mLessonId;

	public String mLessonName;

	public String mLessonIcon;

	/**
	 * Kept as a String here, unlike the int in TXSelectLessonInfo, so toString prints it in
	 * quotes.
	 */
	public String mStudentNum;

	public String mLessonIntro;

	public String mLessonVideo;

	/**
	 * Defaults to false until set.
	 */
	public boolean mIsSelected ;

	@Override
	public String toString() {
		return "TXSelectLessonIntroduction{" +
				"mLessonId='" + mLessonId + '\'' +
				", mLessonName='" + mLessonName + '\'' +
				", mLessonIcon='" + mLessonIcon + '\'' +
				", mStudentNum='" + mStudentNum + '\'' +
				", mLessonIntro='" + mLessonIntro + '\'' +
				", mLessonVideo='" + mLessonVideo + '\'' +
				", mIsSelected=" + mIsSelected +
				'}';
	}
}
