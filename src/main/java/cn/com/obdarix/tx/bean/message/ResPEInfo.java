package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

//体育资源
public class ResPEInfo extends Model2<String>{
	/**
	 * The type is a String while the id and status are ints.
	 */
	public String jResType; //资源类型
	public int    jResId; //资源Id
	public String jResName;//资源名称
	public int jResStatus;  //资源状态 0未开始  1进行中 2完成
}
