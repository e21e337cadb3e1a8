package cn.com.obdarix.tx.bean;

/**
 * An attached file of a homework part or a teacher notice.
 */
public class TXTeacherWorkFileEntityBean {
	private String name;
	private String size;
	private String url;

	public String getName() {
		return name;
	}
	public String getSize() {
		return size;
	}
	public String getUrl() {
		return url;
	}
}
