/*
 * Names a product and keeps the inherited fields in step: setting the name also sets viewContent,
 * and setting the term code also sets operateCode.
 */
package cn.com.obdarix.tx.bean;

public class ProductBean extends IndexBean {
	private String termCode;
	private String name;

	public ProductBean() {
	}

	public ProductBean(String name) {
		this.name = name;
		viewContent = name;
	}

	public String getName() {
		return name;
	}

	public String getTermCode() {
		return termCode;
	}

	public void setName(String name) {
		this.name = name;
		viewContent = name;
	}

	public void setTermCode(String operateCode) {
		this.operateCode = operateCode;
		this.termCode = operateCode;
	}
}
