/*
 * Entry held in ParentInfo.childrenList; code, name, video flag and two int counts mirror the
 * parent's fields.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

/**
 * 考试规划中的孩子数据模型
 */
public class childrenInfo extends Model2<String>{
	public String jChildCode;
	public String jChildName;
	public boolean jChildHasVideo;
	public int jChildQuestionCount ;
	public int jChindUsedCount;
}
