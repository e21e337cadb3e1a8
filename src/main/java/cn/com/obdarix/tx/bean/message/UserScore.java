/*
 * Public-field record extending Model2<String> pairing a course id and name with a string score
 * and int term.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

/**
 * 全部成绩列表
 */
public class UserScore extends Model2<String> {
	public String jCourseId;//课程ID
	public String jCourseName;//课程名称
	public String jScore;//成绩
	public int jTerm;//学期
	public String jUserID;
}
