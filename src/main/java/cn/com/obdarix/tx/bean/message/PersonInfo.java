/*
 * Serializable profile record made only of public fields, plus a toString that joins most of them
 * into one PersonInfo{...} string.
 */
package cn.com.obdarix.tx.bean.message;

import java.io.Serializable;

/**
 * 个人资料
 */
public class PersonInfo implements Serializable {
	public String jUserName; //真实姓名
	public String jUserCode; //用户ID
	public String jAge; //年龄
	/**
	 * Held as text, so a code is the string "1", not the int 1.
	 */
	public String jSex; //男女 1为男，2为女，0保密
	public String jMajorName; //专业名称
	public int jLevel; //等级
	public String jImgId; //头像
	public String jCenter; //学习中心
	public String JPhone; //电话
	public String jEmail; //邮箱
	public String jUserType; //院校，学历类，非学历类，非正在读
	public String jClassName; //班级名称
	public int jTotalCoin; //金币数
	public int jSignDay; //连续签到天数
	public boolean jIsTodaySign; //今日是否已签到
	public int jExp; //经验值
	public int jCurGrade; //当前等级
	public int jCurGradeExp; //当前等级可领经验
	public int jNextGradeExp; //下个等级可领经验
	public int jCity; //市
	public int jProvince; //省
	public int jZone; //区域
	public String jLearningCenter; //学习中心
	public String jMajorCode; //专业代码
	public String jQQ;
	public String jHometown; //籍贯
	public String jWebsite; //个人网站
	public int jZipcode; //邮编
	public String jNation; //民族
	public String jAddress; //通讯地址
	public String jRootOrg;
	public String birthday;
	public String id;
	public int occupation;
	public String nickname;
	public String jScoreUrl;

	/**
	 * Prints jUserName through jRootOrg in declaration order, strings wrapped in single quotes and
	 * ints and booleans bare. The last five fields, birthday, id, occupation, nickname and
	 * jScoreUrl, are not printed. A null string shows as the text null inside quotes, for example
	 * jEmail null gives jEmail='null'.
	 */
	@Override
	public String toString() {
		return "PersonInfo{" +
				"jUserName='" + jUserName + '\'' +
				", jUserCode='" + jUserCode + '\'' +
				", jAge='" + jAge + '\'' +
				", jSex='" + jSex + '\'' +
				", jMajorName='" + jMajorName + '\'' +
				", jLevel=" + jLevel +
				", jImgId='" + jImgId + '\'' +
				", jCenter='" + jCenter + '\'' +
				", JPhone='" + JPhone + '\'' +
				", jEmail='" + jEmail + '\'' +
				", jUserType='" + jUserType + '\'' +
				", jClassName='" + jClassName + '\'' +
				", jTotalCoin=" + jTotalCoin +
				", jSignDay=" + jSignDay +
				", jIsTodaySign=" + jIsTodaySign +
				", jExp=" + jExp +
				", jCurGrade=" + jCurGrade +
				", jCurGradeExp=" + jCurGradeExp +
				", jNextGradeExp=" + jNextGradeExp +
				", jCity=" + jCity +
				", jProvince=" + jProvince +
				", jZone=" + jZone +
				", jLearningCenter='" + jLearningCenter + '\'' +
				", jMajorCode='" + jMajorCode + '\'' +
				", jQQ='" + jQQ + '\'' +
				", jHometown='" + jHometown + '\'' +
				", jWebsite='" + jWebsite + '\'' +
				", jZipcode=" + jZipcode +
				", jNation='" + jNation + '\'' +
				", jAddress='" + jAddress + '\'' +
				", jRootOrg='" + jRootOrg + '\'' +
				'}';
	}
}
