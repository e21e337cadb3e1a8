package cn.com.obdarix.tx.bean;

/**
 * Service contacts of the about page, filled by MoreAboutResponse.
 */
public class TxMoreAboutInfo {
	/** 客服电话 */
	public String jServicePhone;
	/** 客服QQ */
	public String jServiceQQ;
	/** 客服QQ群 */
	public String jServiceQQGroup;
	/** 合作电话 */
	public String jCoopPhone;
}
