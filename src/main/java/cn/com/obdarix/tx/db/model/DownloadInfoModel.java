/*
 * ActiveAndroid model for table db_download_info, one row per download. Each row holds the url,
 * state, local file, display title and thumbnail, byte counts, lesson, file type, owning user and
 * course. The url column is unique, so two rows cannot share a url. Fields are private and reached
 * through getters and setters. The full constructor stamps the current user's jPlatformId, and
 * setUserid can replace it.
 */
package cn.com.obdarix.tx.db.model;

import cn.com.obdarix.tx.OBMainApp;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 下载信息
 */
@Table(name = "db_download_info")
public class DownloadInfoModel extends Model {
	// 下载路径
	@Column(unique = true, name = "url")
	private String url;
	// 下载状态
	@Column(name = "downloadState")
	private String downloadState;
	// 存储路径
	@Column(name = "filepath")
	private String filepath;
	// 文件名
	@Column(name = "filename")
	private String filename;
	@Column(name = "title")
	private String title;
	@Column(name = "thumbnail")
	private String thumbnail;
	/**
	 * Boxed Long, so it can be null when unset; callers that unbox it must check first.
	 */
	@Column(name = "finishedSize")
	private Long finishedSize;
	@Column(name = "totalSize")
	private Long totalSize;
	@Column(name = "lessonId")
	private String lessonId;
	@Column(name = "fileType")
	private String fileType;
	@Column(name = "userid")
	private String userid;
	/**
	 * These defaults only hold for rows built with the no-argument constructor; the full
	 * constructor overwrites both, even with null.
	 */
	@Column(name = "courseId")
	private String courseId = "n";
	@Column(name = "courseName")
	private String courseName = "未分类";

	/**
	 * ActiveAndroid uses this constructor when loading rows; it keeps the course defaults.
	 */
	public DownloadInfoModel() {

	}

	/**
	 * userid is not a parameter: it is read from the current user, which must be set when this
	 * runs.
	 */
	public DownloadInfoModel(String url, String downloadState, String filepath,
			String filename, String title, String thumbnail,
			Long finishedSize, Long totalSize, String lessonId,
			String fileType, String courseId, String courseName) {
		this.url = url;
		this.downloadState = downloadState;
		this.filepath = filepath;
		this.filename = filename;
		this.title = title;
		this.thumbnail = thumbnail;
		this.finishedSize = finishedSize;
		this.totalSize = totalSize;
		this.lessonId = lessonId;
		this.fileType = fileType;
		this.userid = OBMainApp.getInstance().getCurrentUser().jPlatformId;
		this.courseId = courseId;
		this.courseName = courseName;
	}

	public String getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getDownloadState() {
		return downloadState;
	}

	public String getFileType() {
		return this.fileType;
	}

	public String getFilename() {
		return this.filename;
	}

	public String getFilepath() {
		return this.filepath;
	}

	public Long getFinishedSize() {
		return this.finishedSize;
	}

	public String getLessonId() {
		return this.lessonId;
	}

	public String getThumbnail() {
		return this.thumbnail;
	}

	public String getTitle() {
		return this.title;
	}

	public Long getTotalSize() {
		return this.totalSize;
	}

	public String getUrl() {
		return this.url;
	}

	public String getUserid() {
		return this.userid;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setDownloadState(String downloadState) {
		this.downloadState = downloadState;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setFilepath(String filepath) {
		this.filepath = filepath;
	}

	public void setFinishedSize(Long finishedSize) {
		this.finishedSize = finishedSize;
	}

	public void setLessonId(String lessonId) {
		this.lessonId = lessonId;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTotalSize(Long totalSize) {
		this.totalSize = totalSize;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Lists every field.
	 */
	@Override
	public String toString() {
		return "DownloadInfoModel{" + "url='" + url + '\''
				+ ", downloadState='" + downloadState + '\'' + ", filepath='"
				+ filepath + '\'' + ", filename='" + filename + '\''
				+ ", title='" + title + '\'' + ", thumbnail='" + thumbnail
				+ '\'' + ", finishedSize=" + finishedSize + ", totalSize="
				+ totalSize + ", lessonId='" + lessonId + '\'' + ", fileType='"
				+ fileType + '\'' + ", userid='" + userid + '\''
				+ ", courseId='" + courseId + '\'' + ", courseName='"
				+ courseName + '\'' + '}';
	}

}
