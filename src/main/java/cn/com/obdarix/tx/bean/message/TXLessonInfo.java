/*
 * Public-field record of one course list entry extending Model2<String>, with a toString that
 * prints most of its fields.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

/**
 * 我的课程列表数据
 */
public class TXLessonInfo extends Model2<String> {

	public String jLessonID; //课程ID
	public String jLessonIconUrl; //课程图片地址
	public String jLessonName; //课程名称
	public int jLessonType; //课程类型
	public int jLessonZoneNum; //所在专区人数
	public int jStudentNum; //同步关注学生数
	public int jResourceNum; //资源数
	public String jActivityMsg; //活动内容
	public String jResMsg; //资源内容
	public String jPublicDesc; //公告内容
	public int jCredit; //学分
	public int jCourseType; //课程类别
	public boolean jHasEE; //是否有题库
	public String jBeginTime; //开始时间
	public String jEndTime; //结束时间
	public String jRedirectUrl;
	public int jRedirectType;
	public String jMoodleCourseId;
	public boolean isSelect;
	public String selectTerm;//学期
	/**
	 * An Integer rather than an int, so it stays null until set, and unboxing it to int while null
	 * throws NullPointerException.
	 */
	public Integer fromkj;  //从哪个教室跳过来？ :0 表示来课堂，1 表示学资料
	public ArrayList<String> img;
	public String detail;
	public boolean canQuit;//是否可以退学
	public boolean jSelected;
	public boolean mIsChanged;
	/**
	 * Prints fields in declaration order through selectTerm and fromkj, then canQuit ahead of
	 * detail and img. jSelected and mIsChanged are left out. The img list prints through
	 * ArrayList.toString, for example [a.png, b.png], and a null fromkj or img prints as null.
	 */
	@Override
	public String toString() {
		return "TXLessonInfo{" +
				"jLessonID='" + jLessonID + '\'' +
				", jLessonIconUrl='" + jLessonIconUrl + '\'' +
				", jLessonName='" + jLessonName + '\'' +
				", jLessonType=" + jLessonType +
				", jLessonZoneNum=" + jLessonZoneNum +
				", jStudentNum=" + jStudentNum +
				", jResourceNum=" + jResourceNum +
				", jActivityMsg='" + jActivityMsg + '\'' +
				", jResMsg='" + jResMsg + '\'' +
				", jPublicDesc='" + jPublicDesc + '\'' +
				", jCredit=" + jCredit +
				", jCourseType=" + jCourseType +
				", jHasEE=" + jHasEE +
				", jBeginTime='" + jBeginTime + '\'' +
				", jEndTime='" + jEndTime + '\'' +
				", jRedirectUrl='" + jRedirectUrl + '\'' +
				", jRedirectType=" + jRedirectType +
				", jMoodleCourseId='" + jMoodleCourseId + '\'' +
				", isSelect=" + isSelect +
				", selectTerm='" + selectTerm + '\'' +
				", fromkj=" + fromkj +
				", canQuit=" + canQuit +
				", detail='" + detail + '\'' +
				", img=" + img +
				'}';
	}
}
