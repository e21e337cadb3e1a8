package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

//体育活动
public class PEInfo extends Model2<String>{
	public String jPEId; //体育项目Id
	public String jPETitle; //体育项目名称
	public String jPeriodId; //教学计划Id
	public String jSxkName; //体育类型
	public String jStartTime;  //开始时间
	public String jEndTime;    //结束时间
	public String jShengState;
	public float jTotalScore; //现在得分
	public float jMaxScore; //最高分
	public int jTaskType; //重复次数
	public boolean jHasExam; //是否参加考试
	/**
	 * Held as a String, not a number, so any arithmetic on it needs parsing first.
	 */
	public String jSinglePercent;//分数百分比
}
