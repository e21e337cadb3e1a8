package cn.com.obdarix.tx.bean;

import java.util.List;

/**
 * Tabs of a course page (getCourseTAB.json): which of the resource, exam (xingkao) and question
 * bank (TK) tabs are enabled ("1"/"0"), in which order, and the course's speak count.
 */
public class CourseTabBean {
	private int speakCount;
	private String resource;
	private String xingkao;
	private String TK;
	private List<OrderEntity> order;

	public int getSpeakCount() {
		return speakCount;
	}
	public String getResource() {
		return resource;
	}
	public String getXingkao() {
		return xingkao;
	}
	public String getTK() {
		return TK;
	}
	public List<OrderEntity> getOrder() {
		return order;
	}

	/**
	 * name is "resource", "xingkao" or "TK"; order 1 is shown first.
	 */
	public static class OrderEntity {
		private String name;
		private int order;

		public String getName() {
			return name;
		}
		public int getOrder() {
			return order;
		}
	}
}
