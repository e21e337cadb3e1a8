/*
 * Read-only holder for one notice reply, with getters and no setters. The fields are filled by a
 * parser matching JSON keys to field names, so renaming one, such as announcetmentFileDetail,
 * would leave it empty.
 */
package cn.com.obdarix.tx.bean;

import java.util.List;

/**
 * A teacher-project notice (getThirdpartTeacherNoticeDetail.json) with its attachments.
 */
public class TXTeacherMessageDeatilBean {
	private String title;
	private String content;
	private String beginTime;
	private String realName;
	private String projectName;
	/**
	 * readCount and beginTime stay strings, so no number or date parsing happens in this class.
	 */
	private String readCount;
	private List<TXTeacherWorkFileEntityBean> announcetmentFileDetail;

	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public String getBeginTime() {
		return beginTime;
	}
	public String getRealName() {
		return realName;
	}
	public String getProjectName() {
		return projectName;
	}
	public String getReadCount() {
		return readCount;
	}
	public List<TXTeacherWorkFileEntityBean> getAnnouncetmentFileDetail() {
		return announcetmentFileDetail;
	}
}
