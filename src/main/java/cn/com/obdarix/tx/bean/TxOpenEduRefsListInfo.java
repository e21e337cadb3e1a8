package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

/**
 * Every field is a String, including mResourcType; nothing is parsed here.
 */
public class TxOpenEduRefsListInfo extends Model2<String> {

	/** 
	* @Fields mResourceId : 资源id
	*/ 
	
	public String mResourceId;
	
	/** 
	* @Fields mResourceName : 资源名称
	*/ 
	
	public String mResourceName;
	
	/** 
	* @Fields mResourceBody:标签
	*/ 
	public String mResourceBody;
	
	/** 
	* @Fields mResourcType:资源类型
	*/ 
	public String mResourcType;

}
