/*
 * Plain holder for one question row with its id, course, type, content, answers, analysis, score,
 * create and update times, and status. Unlike the model classes beside it, it does not extend
 * Model, so ActiveAndroid does not map it to a table. Times are kept as strings and are not parsed
 * here, and score is a double. filesName lists the same ten names in the order of the fields and
 * the constructor's parameters.
 */
package cn.com.obdarix.tx.db.model;

/**
 * 题目
 */
public class Topic {

	/**
	 * Ten names, matching the field names and the constructor's parameter order one for one.
	 */
	public static final String[] filesName = new String[]{"id","courseId", "typeId", "content", "answers", "analysis", "score", "createTime", "updateTime", "status"};


	/**
	 * topic id
	 */
	public int id ;
	/**
	 * 课程Id
	 */
	public int courseId ;
	/**
	 * 题目类型
	 */
	public int typeId ;
	/**
	 * 题目内容
	 */
	public String content ;
	/**
	 * 题目答案
	 */
	public String answers ;
	/**
	 * 题目解析
	 */
	public String analysis ;
	/**
	 * 题目分值
	 */
	public double score ;
	/**
	 * 创建时间
	 */
	public String createTime;
	/**
	 * 修改时间
	 */
	public String updateTime;
	/**
	 * 状态值
	 */
	public int status;


	/**
	 * Leaves numbers at 0 and strings null.
	 */
	public Topic(){};


	/**
	 * Parameters are stored as given, in the same order as filesName.
	 */
	public Topic(int id, int courseId, int typeId, String content, String answers, String analysis, double score, String createTime, String updateTime, int status) {
		this.id = id;
		this.courseId = courseId;
		this.typeId = typeId;
		this.content = content;
		this.answers = answers;
		this.analysis = analysis;
		this.score = score;
		this.createTime = createTime;
		this.updateTime = updateTime;
		this.status = status;
	}

	public String getAnalysis() {
		return analysis;
	}

	public String getAnswers() {
		return answers;
	}

	public String getContent() {
		return content;
	}

	public int getCourseId() {
		return courseId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getId() {
		return id;
	}

	public double getScore() {
		return score;
	}

	public int getStatus() {
		return status;
	}

	public int getTypeId() {
		return typeId;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setAnalysis(String analysis) {
		this.analysis = analysis;
	}

	public void setAnswers(String answers) {
		this.answers = answers;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setScore(double score) {
		this.score = score;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Lists every field in declaration order.
	 */
	@Override
	public String toString() {
		return "Topic{" +
				"id=" + id +
				", courseId=" + courseId +
				", typeId=" + typeId +
				", content='" + content + '\'' +
				", answers='" + answers + '\'' +
				", analysis='" + analysis + '\'' +
				", score=" + score +
				", createTime='" + createTime + '\'' +
				", updateTime='" + updateTime + '\'' +
				", status=" + status +
				'}';
	}
}
