package cn.com.obdarix.tx.bean.elect;

import cn.com.obdarix.tx.model.Model2;

public class TxElectUserInfo extends Model2<String> {

	public String	mCenter;		/** 中心名称 **/
	public String	mUserName;		/** 姓名 **/
	public String	mGender;		/** 姓别 **/
	public String	mPicUrl;		/** 头像 **/
	public String	mClassName;		/** 班级名称 **/
	public String	mMajorName;		/** 专业名称 **/
	public int		mPraiseNum;	/** 点赞人数 **/
	public int		mUserId;		/** 用户ID **/
	/**
	 * mIsPraise is separate from mPraiseNum; nothing here updates one when the other changes.
	 */
	public boolean  mIsPraise;      /**是否已点赞**/
}
