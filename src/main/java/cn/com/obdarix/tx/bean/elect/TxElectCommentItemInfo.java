/*
 * Three public strings for one comment: user name, picture and text.
 */
package cn.com.obdarix.tx.bean.elect;

import cn.com.obdarix.tx.model.Model2;

public class TxElectCommentItemInfo extends Model2<String>{

	public String	mUserName;
	public String	mUserPic;
	public String	mStrComment;
}
