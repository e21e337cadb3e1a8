/*
 * Public fields for one user entry, plus an int voteCount that defaults to zero.
 */
package cn.com.obdarix.tx.bean.coin;

import cn.com.obdarix.tx.model.Model2;

public  class TXTopInfo extends Model2<String> {
	/** 用户名 **/
	public String mUserName;
	/** 用户ID **/
	public int    mUserId;
	/** 用户头像 **/
	public String mUserPicUrl;
	public String mUserGender;
	
	public int voteCount;
}
