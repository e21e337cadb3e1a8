/*
 * Holds one course entry's display values in public fields with matching getters and setters, so
 * both access paths share the same state. It implements AoPeng and extends nothing.
 */
package cn.com.obdarix.tx.bean.exam;

import cn.com.obdarix.tx.bean.AoPeng;

public class MyPEInfo implements AoPeng {

	public String faceUrl;
	public String courseName;
	public String timeStr;
	/**
	 * Stored as a String rather than a number, so callers parse it themselves if they need
	 * arithmetic.
	 */
	public String progress;
	public String courseId;
	public int isCLosed;// 0 为没关闭  1 为关闭
	public int type;
	public String tScore ;//冲刺答题分数

	public String getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getFaceUrl() {
		return faceUrl;
	}

	/**
	 * Returns the raw int; values other than 0 and 1 pass through unchecked.
	 */
	public int getIsCLosed() {
		return isCLosed;
	}

	public String getProgress() {
		return progress;
	}

	public String getTimeStr() {
		return timeStr;
	}

	public int getType() {
		return type;
	}

	/**
	 * @param courseId the courseId to set
	 */
	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setFaceUrl(String faceUrl) {
		this.faceUrl = faceUrl;
	}

	public void setIsCLosed(int isCLosed) {
		this.isCLosed = isCLosed;
	}

	/**
	 * @param progress the progress to set
	 */
	public void setProgress(String progress) {
		this.progress = progress;
	}

	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Named after the field tScore, so the accessor pair is gettScore/settScore rather than
	 * getTScore.
	 */
	public String gettScore() {
		return tScore;
	}

	public void settScore(String tScore) {
		this.tScore = tScore;
	}

}
