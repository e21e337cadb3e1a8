package cn.com.obdarix.tx.bean;

/**
 * One homework of a teacher project (jsxyProject getHomeworkList.json). Gson fills the fields by
 * their names.
 */
public class TXTeacherWorkListBean {
	private String title;
	private String stepid;
	private String endtime;
	private String homeworkstate;
	private String homeworkscore;

	public String getTitle() {
		return title;
	}
	public String getStepid() {
		return stepid;
	}
	public String getEndtime() {
		return endtime;
	}
	public String getHomeworkstate() {
		return homeworkstate;
	}
	public String getHomeworkscore() {
		return homeworkscore;
	}
}
