package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

/**
 * 云共享资源实体类
 */
public class TxRefsDetailModel extends Model2<String>{

	public String jAuthor;// 作者
	public boolean jCanDownload;// 是否可下载
	public String jContent;//观点
	public String jCourseId;// 课程ID
	public String jCreateUser;//创建人姓名
	public String jDirectory;// 云共享资源目录
	public String jFace;//属性
	public String jFile;//文件名
	/**
	 * Unlike jCourseId, the resource id is an int and reads 0 when unset; jSize stays a String.
	 */
	public int jResId;//云共享资源ID
	public String jResName;// 云共享资源名称
	public String jResType;//资源类型

	/**
	 * 文件大小
	 */
	public String jSize;
	public int jStatus;//共享状态
	public String jUrl;//文件位置
}
