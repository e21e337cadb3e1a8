package cn.com.obdarix.tx.bean;

/**
 * One resource of a teacher course (getRootResource/getFolderResource.json). type: 1 folder,
 * 2 web page, 3 video; finished is a percentage, breakpoint the video position.
 */
public class TXTeacherLessonDetailDataBean {
	private int id;
	private String code;
	private String name;
	private int type;
	private String url;
	private float breakpoint;
	private int finished;
	private String courseCode;
	private String projectCourseId;

	public int getId() {
		return id;
	}
	public String getCode() {
		return code;
	}
	public String getName() {
		return name;
	}
	public int getType() {
		return type;
	}
	public String getUrl() {
		return url;
	}
	public float getBreakpoint() {
		return breakpoint;
	}
	public int getFinished() {
		return finished;
	}
	public String getCourseCode() {
		return courseCode;
	}
	public String getProjectCourseId() {
		return projectCourseId;
	}
}
