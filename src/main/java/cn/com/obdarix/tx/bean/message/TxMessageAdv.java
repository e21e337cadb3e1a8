/*
 * Public-field record extending Model2<String>: ad id, picture strings, a page string and an int
 * type.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

//内部消息广告位
public class TxMessageAdv  extends Model2<String>{
	public String jAdvId;  //广告Id
	public String jMainPic; //广告图片
	public String jMainPage; 
	public int  jType;
	public String jMainDetailPic;  //图片详情
}
