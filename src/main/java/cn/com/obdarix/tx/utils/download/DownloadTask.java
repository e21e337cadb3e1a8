package cn.com.obdarix.tx.utils.download;

/**
 * One file to download: where from, the folder and name to save it under, what it belongs to, and
 * how far it has got. DownloadManager runs it and stores it as a DownloadInfoModel row.
 */
public class DownloadTask {
	private String url;
	private String savePath;
	private String fileName;
	private String title;
	private String iconUrl;
	private String lessonId;
	private String fileType;
	private String courseId;
	private String courseName;
	private DownloadState state = DownloadState.INITIALIZE;
	private long downloadedSize;
	public long totalSize;
	private int progress;
	private int speed;
	private boolean checked;

	public DownloadTask(String url, String savePath, String fileName, String title, String iconUrl,
			String lessonId, String fileType, String courseId, String courseName) {
		this.url = url;
		this.savePath = savePath;
		this.fileName = fileName;
		this.title = title;
		this.iconUrl = iconUrl;
		this.lessonId = lessonId;
		this.fileType = fileType;
		this.courseId = courseId;
		this.courseName = courseName;
	}

	public String getUrl() {
		return url;
	}

	/** The folder the file is saved in. */
	public String getSavePath() {
		return savePath;
	}

	public String getFileName() {
		return fileName;
	}

	public String getTitle() {
		return title;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getLessonId() {
		return lessonId;
	}

	public String getFileType() {
		return fileType;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public DownloadState getState() {
		return state;
	}

	public void setState(DownloadState state) {
		this.state = state;
	}

	public long getDownloadedSize() {
		return downloadedSize;
	}

	public void setDownloadedSize(long downloadedSize) {
		this.downloadedSize = downloadedSize;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
