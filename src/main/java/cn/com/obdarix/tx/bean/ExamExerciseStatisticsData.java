/*
 * Records one exercise session for a user and course: a question type, start and end times as
 * longs, and counts of total, worked and right questions. The constructor sets every field except
 * enddate, which reads 0 until setEnddate is called. toString prints all eight fields.
 */
package cn.com.obdarix.tx.bean;

public class ExamExerciseStatisticsData {
	private String uId;
	private String courseId;
	private int questiontype;
	private long startdate;
	private long enddate;
	private int totalquesnum;
	private int workquesnum;
	/**
	 * Nothing links the counts, so a rightques above workquesnum, or a workquesnum above
	 * totalquesnum, is stored without complaint.
	 */
	private int rightques;

	/**
	 * startdate comes before questiontype here, unlike the field order. For example, new
	 * ExamExerciseStatisticsData(u, c, 1000L, 2, 10, 7, 5) gives startdate 1000, questiontype 2,
	 * totalquesnum 10, workquesnum 7 and rightques 5.
	 */
	public ExamExerciseStatisticsData(String uId, String courseId, long startdate, int questiontype, int totalquesnum, int workquesnum, int rightques) {
		this.uId = uId;
		this.courseId = courseId;
		this.startdate = startdate;
		this.questiontype = questiontype;
		this.totalquesnum = totalquesnum;
		this.workquesnum = workquesnum;
		this.rightques = rightques;
	}

	public String getCourseId() {
		return courseId;
	}

	public long getEnddate() {
		return enddate;
	}

	public int getQuestiontype() {
		return questiontype;
	}

	public int getRightques() {
		return rightques;
	}

	public long getStartdate() {
		return startdate;
	}

	public int getTotalquesnum() {
		return totalquesnum;
	}

	public String getUId() {
		return uId;
	}

	public int getWorkquesnum() {
		return workquesnum;
	}

	public void setCourseId(final String courseId) {
		this.courseId = courseId;
	}

	public void setEnddate(final long enddate) {
		this.enddate = enddate;
	}

	public void setQuestiontype(final int questiontype) {
		this.questiontype = questiontype;
	}

	public void setRightques(final int rightques) {
		this.rightques = rightques;
	}

	public void setStartdate(final long startdate) {
		this.startdate = startdate;
	}

	public void setTotalquesnum(final int totalquesnum) {
		this.totalquesnum = totalquesnum;
	}

	public void setUId(final String uId) {
		this.uId = uId;
	}

	public void setWorkquesnum(final int workquesnum) {
		this.workquesnum = workquesnum;
	}

	@Override
	public String toString() {
		return "ExamExerciseStatisticsData{" +
				"uId='" + uId + '\'' +
				", courseId='" + courseId + '\'' +
				", questiontype=" + questiontype +
				", startdate=" + startdate +
				", enddate=" + enddate +
				", totalquesnum=" + totalquesnum +
				", workquesnum=" + workquesnum +
				", rightques=" + rightques +
				'}';
	}
}
