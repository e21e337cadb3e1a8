/*
 * Holds a signed-in user's account and profile data in public fields, extending Model2<String>. It
 * covers name, codes, contact, location codes, login flags, token and a list of professions.
 * Callers read and write the fields directly; only the profession list has helper methods.
 */
package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public class OBBarUser extends Model2<String> {

	/** 学生名 */
	public String jStuName;
	/** 学生编号  审核编号*/
	public String jStuCode;
	
	public String jStuSex;
	public String password;
	public String jPlatformId;
	//审核编号
	public String studentCode;
	//学生类型
	public String jProType;
	//年纪
	public String jAge;
	// 邮箱
	public String jEmail;
	//专业名称
	public String jMajorName;
	// 等级
	public int jLevel;
	// 头像id
	public int jFaceId;
	//头像url
	public String jFaceUrl;
	//学生电话号
	public String jStuCell;
	public String jProfessionCode;
	//班级
	public String jClassId;
	public String token;
	public String userBaseID;
	//登陆名
	public String LoginName;
	//是否是游客
	public boolean isTourist;
	//市
	public int jCity;
	//省
	public int jProvince;
	//区
	public int jZone;
	//铜币
	public String copper;
	//首次登录标记
	public int firstLogin;
	//课程
	public String jCourse;
	
	
	/**
	 * Public, so it can be given several entries directly, but getmProfession returns only the
	 * first.
	 */
	public ArrayList<OBUserProfessionItem> mProfession;

	

	/**
	 * @return the first profession, or null if there is none
	 */
	public OBUserProfessionItem getmProfession() {
		// A null or empty list gives null; a list of three gives its first entry.
		if (mProfession!=null && mProfession.size()>0) {
			return mProfession.get(0);

		}else {
			return null;
		}
	}

	/**
	 * @param profession the only profession to keep
	 */
	public void setProfession(OBUserProfessionItem profession) {
		// Each call makes a new list, so any earlier entries are dropped; a null argument gives a
		// one-entry list that holds null.
		this.mProfession = new ArrayList<OBUserProfessionItem>();
		this.mProfession.add(profession);

	}







	@Override
	public String toString() {
		return "OBBarUser{" +
				"jStuName='" + jStuName + '\'' +
				", jStuCode='" + jStuCode + '\'' +
				", jStuSex='" + jStuSex + '\'' +
				", password='" + password + '\'' +
				", jPlatformId='" + jPlatformId + '\'' +
				", studentCode='" + studentCode + '\'' +
				", jProType='" + jProType + '\'' +
				", jAge='" + jAge + '\'' +
				", jEmail='" + jEmail + '\'' +
				", jMajorName='" + jMajorName + '\'' +
				", jLevel=" + jLevel +
				", jFaceId=" + jFaceId +
				", jFaceUrl='" + jFaceUrl + '\'' +
				", jStuCell='" + jStuCell + '\'' +
				", jProfessionCode='" + jProfessionCode + '\'' +
				", jClassId='" + jClassId + '\'' +
				", token='" + token + '\'' +
				", userBaseID='" + userBaseID + '\'' +
				", LoginName='" + LoginName + '\'' +
				", isTourist=" + isTourist +
				", jCity=" + jCity +
				", jProvince=" + jProvince +
				", jZone=" + jZone +
				", copper='" + copper + '\'' +
				", jCourse='" + jCourse + '\'' +
				", mProfession=" + mProfession +
				'}';
	}
}
