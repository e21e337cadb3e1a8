/*
 * Public-field record extending Model2<String> for one downloadable item: int id, count, version
 * and goods id, then picture, title, URL, type and synopsis strings and a course id, picture and
 * name.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

/**
 * VIP会员专份/高频错题
 */
public class VIPHightFrequencyInfo extends Model2<String>{
   public int VIPHightFrequencyId; //错题ID
   public int VIPHightFrequencyCount; //下载次数
   public int VIPHightFrequencyVersion;  //版本号
   public int VIPHightFrequencyGoodsId;  //商品ID
   public String VIPHightFrequencyPic; //图片
   public String VIPHightFrequencyTitle; //名称
   public String VIPHightFrequencyDownloadUrl; //下载地址
   public String VIPHightFrequencyType; //错题类型
   public String VIPHightFrequencySynopsis; //知识点简述
   public String courseId; 	//课程id
   public String pic;		//图片路径
   public String courseName;//课程名称
   
	/**
	 * Prints all twelve fields in declaration order. Ints appear bare and strings sit inside
	 * single quotes written into the literals, so id 7 with a null pic gives
	 * VIPHightFrequencyId=7, and later pic='null'.
	 */
	@Override
	public String toString() {
		return "VIPHightFrequencyInfo{VIPHightFrequencyId="
				+ VIPHightFrequencyId + ", VIPHightFrequencyCount="
				+ VIPHightFrequencyCount + ", VIPHightFrequencyVersion="
				+ VIPHightFrequencyVersion + ", VIPHightFrequencyGoodsId="
				+ VIPHightFrequencyGoodsId + ", VIPHightFrequencyPic='"
				+ VIPHightFrequencyPic + "', VIPHightFrequencyTitle='"
				+ VIPHightFrequencyTitle + "', VIPHightFrequencyDownloadUrl='"
				+ VIPHightFrequencyDownloadUrl + "', VIPHightFrequencyType='"
				+ VIPHightFrequencyType + "', VIPHightFrequencySynopsis='"
				+ VIPHightFrequencySynopsis + "', courseId='" + courseId
				+ "', pic='" + pic + "', courseName='" + courseName + "'}";
	}
   
}
