package cn.com.obdarix.tx.bean;

import cn.com.obdarix.tx.model.Model2;

import java.util.Date;

/**
 * 我要说说列表实体类
 *
 */
public class TxSpeakItem extends Model2<String> {

	/**
	 * 说说ID
	 */
	public String jSpeakID;
	
	/**
	 * 说说者ID
	 */
	public String jSpeakerID;
	
	/**
	 * 说说者姓名
	 */
	public String jSpeakerName;
	
	/**
	 * 说说者头像
	 */
	public String jSpeakerIconUrl;
	
	/**
	 * 说说内容
	 */
	public String jSpeakerContent;
	
	/**
	 * 说说日期
	 */
	public Date	jSpeakerDate;
	
	/**
	 * 说说来自的班级
	 */
	public String jSpeakFromClass;
	
	/**
	 * 评价数量
	 */
	public int	   jSpeakerCommentNum;
	
	/**
	 * 支持数量
	 */
	public int     jSpeakerSupportNum;
}
