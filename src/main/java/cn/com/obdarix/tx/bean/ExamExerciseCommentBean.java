/*
 * Holds a comment, course id, int status and URL in private fields behind setters and getters. The
 * only constructor is the default one, so each field starts as null or 0 until set.
 */
package cn.com.obdarix.tx.bean;

public class ExamExerciseCommentBean {

	private String comment;
	private String courseId;
	private int status;
	private String url;

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getComment() {
		return comment;
	}

	public String getCourseId() {
		return courseId;
	}

	public int getStatus() {
		return status;
	}

	public String getUrl() {
		return url;
	}
}
