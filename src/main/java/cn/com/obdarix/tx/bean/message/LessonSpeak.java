/*
 * Public-field record of one class-circle post extending Model2<String>: course, author, content,
 * time, state, support, review and forward counters, and fields that describe the post it
 * forwards.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

import java.util.Date;

//课程班级圈说说列表
public class LessonSpeak extends Model2<String>{
	
	public String jCourseID;
	public String jCourseName;
	public int jSpeakID;
	public String jSpeakContent;
	/**
	 * A java.util.Date reference, so every holder of this object shares the same mutable instance.
	 */
	public Date jSpeakDateTime;
	public int jSpeakerID;
	public String jSpeakerName;
	public String jSpeakerIcon;
	public int jSpeakState;
  
	public int jSpeakSupportCount;
	public int jSpeakReviewCount;
	public int jSpeakTranspondCount;
	public int jBeForwardSpeakID; // 转发的原说说ID
	public String jOriginalSpeakContent; // 原说说内容
	public String jOriginalSpeakName; // 原说说发表者姓名
	public int jOriginalSpeakID; //原说说ID
	public int jOriginalSpeakState; //原说说状态
	
}
