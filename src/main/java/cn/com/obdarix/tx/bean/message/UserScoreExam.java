/*
 * Record extending Model2<String>: an exam name and a string pass flag.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

/**
 * 分科考试信息
 */
public class UserScoreExam extends Model2<String>{
	public String mExamName;
	public String mIsPassed;
}
