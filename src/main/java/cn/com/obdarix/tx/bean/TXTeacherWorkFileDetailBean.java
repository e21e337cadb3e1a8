package cn.com.obdarix.tx.bean;

import java.util.List;

/**
 * One part of a homework (homeworkContent): title, text and attached files.
 */
public class TXTeacherWorkFileDetailBean {
	private String title;
	private String content;
	private List<TXTeacherWorkFileEntityBean> file;

	public String getTitle() {
		return title;
	}
	public String getContent() {
		return content;
	}
	public List<TXTeacherWorkFileEntityBean> getFile() {
		return file;
	}
}
