package cn.com.obdarix.tx.bean;

import java.util.List;

/**
 * Reply of jsxyProject getCourse.json: the project's courses and its community page.
 */
public class TXTeacherLessonListDetialDataBean {
	private List<TXTeacherLessonListItemDataBean> course;
	private String commuintyUrl;

	public List<TXTeacherLessonListItemDataBean> getCourse() {
		return course;
	}
	public String getCommuintyUrl() {
		return commuintyUrl;
	}
}
