package cn.com.obdarix.tx.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * One message of the message tab, filled by MainMessageParser. jType selects which of the
 * type-specific groups below is set (0/6 school, 1 notice, 2 teaching, 3 activity, 4 PE,
 * 5/12/13 system, 8 course message).
 */
public class TxMainMessages implements Serializable {

	public String msg_id;
	public String objectId;
	public String mainTypeId;
	public int jType;
	public String jTitle;
	public String jUrl;
	public String imgurl;
	public String iconUrl;
	public String courseName;
	/** 发布时间 */
	public Date jIssueDate;
	public boolean isRead;
	/** 列表中是否展开 */
	public boolean bExpend;

	public String jSysContent;
	public String jSchoolContent;
	public String jScoreContent;
	public String jNoticeContent;

	// 面授
	public Date jTeachDate;
	public String jTeachTime;
	public String jTeachRoom;
	public String jTeachCourseName;
	public String jTeachTeacherName;

	// 活动
	public Date jActivityDate;
	public String jActivityTime;
	public String jActivityType;
	public String jActivityTheme;
	public String jActivityCourseName;
	public String jActivityTeacherName;

	// 作业
	public String jPECourseId;
	public String jPECourseName;
	public String jPENumber;
	public String jPEType;
	public Date jPEStartDate;
	public Date jPEEndDate;
	public String jPEContent;
}
