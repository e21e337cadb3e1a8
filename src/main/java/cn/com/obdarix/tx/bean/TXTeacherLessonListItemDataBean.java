package cn.com.obdarix.tx.bean;

/**
 * One course of a teacher project (the course list of jsxyProject getCourse.json), with the
 * learning time done and the highest learning time, in minutes.
 */
public class TXTeacherLessonListItemDataBean {
	private String courseName;
	private String courseCode;
	/** "必修课" or another course type */
	private String courseType;
	private String stepId;
	private int learnedTime_I;
	private int highestLearnTime_I;

	public String getCourseName() {
		return courseName;
	}
	public String getCourseCode() {
		return courseCode;
	}
	public String getCourseType() {
		return courseType;
	}
	public String getStepId() {
		return stepId;
	}
	public int getLearnedTime_I() {
		return learnedTime_I;
	}
	public int getHighestLearnTime_I() {
		return highestLearnTime_I;
	}
}
