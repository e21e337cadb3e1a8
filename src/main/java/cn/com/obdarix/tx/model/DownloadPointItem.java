/*
 * Serializable value object for one downloadable point of a video. The main constructor copies
 * every field from a DownladPointInfo, and the no-arg constructor leaves numbers at 0 and strings
 * null. Getters exist only for minute, videoId, picture, title and downloadUrl.
 */
package cn.com.obdarix.tx.model;

import cn.com.obdarix.tx.bean.message.DownladPointInfo;

import java.io.Serializable;

/**
 * 下载点
 */
public final class DownloadPointItem implements Serializable {
	private int minute;
	private int videoId;
	private String picture;
	private String point;
	private String title;
	private String file;
	private String teacher;
	private String downloadUrl;

	/**
	 * Copies the values one by one, so later changes to info do not affect this object. Fields
	 * that are only read by toString are point, file and teacher.
	 */
	public DownloadPointItem(DownladPointInfo info) {
		this.minute =info.jMinute;
		this.videoId =info.jVideoId;
		this.picture = info.jPicture;
		this.point = info.jPoint;
		this.title = info.jTitle;
		this.file = info.jFile;
		this.teacher = info.jTeacher;
		this.downloadUrl = info.jDownloadUrl;
	}
	
	public DownloadPointItem() {
	}

	public final int getMinute() {
		return minute;
	}

	public final int getVideoId() {
		return videoId;
	}

	public final String getPicture() {
		return picture;
	}

	public final String getTitle() {
		return title;
	}

	public final String getDownloadUrl() {
		return downloadUrl;
	}

	@Override
	public final String toString() {
		// Lists all eight fields, including those that have no getter.
		return "PackageItemModel{" + "jMinute=" + minute + ", jVideoId="
				+ videoId + ", jPicture='" + picture + '\'' + ", jPoint='"
				+ point + '\'' + ", jTitle='" + title + '\'' + ", jFile='"
				+ file + '\'' + ", jTeacher='" + teacher + '\''
				+ ", jDownloadUrl='" + downloadUrl + '\'' + '}';
	}
}
