package cn.com.obdarix.tx.bean;

/**
 * Value of one node of the lesson resource tree: a NewLessonResourceResponse plus the course it
 * belongs to (id, redirect type, name and icon), which downloads and study records need.
 */
public class TXNewLessonDataBean {

	private String id;
	private String title;
	private String type;
	private String level;
	private int isReaded;
	private int canDownload;
	private String courseId;
	private String redirectType;
	private String courseName;
	private String thumbnail;

	public TXNewLessonDataBean(NewLessonResourceResponse resource, String courseId, String redirectType,
			String courseName, String thumbnail) {
		this.id = resource.getId();
		this.title = resource.getName();
		this.type = resource.getType();
		this.level = resource.getLevel();
		this.isReaded = resource.getIsReaded();
		this.canDownload = resource.getCanDownload();
		this.courseId = courseId;
		this.redirectType = redirectType;
		this.courseName = courseName;
		this.thumbnail = thumbnail;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getLevel() {
		return level;
	}

	public int getIsReaded() {
		return isReaded;
	}

	public int getCanDownload() {
		return canDownload;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getRedirectType() {
		return redirectType;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getThumbnail() {
		return thumbnail;
	}
}
