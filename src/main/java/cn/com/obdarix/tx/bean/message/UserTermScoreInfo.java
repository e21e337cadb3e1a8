package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

/**
 * 全部成绩列表
 */
public class UserTermScoreInfo extends Model2<String> {
	public String course; //课程编号
	public String courseName; //课程名称
	public String score; //分数
	/**
	 * An int code where only 0 and 1 have a stated meaning, while score itself is a String.
	 */
	public int scoreType; //成绩类别(0考试 1 考勤)
	public String teacherName; //老师姓名
	public String finalScore; //期末分数
	public String credit; //学分
	public String user; //用户代码
	public String term; //学期号
	public String pass; //通过标志
	public String faceUrl; //用户头像地址
	public String examTime; //考试时间
	
	public String homeworkScore;
}
