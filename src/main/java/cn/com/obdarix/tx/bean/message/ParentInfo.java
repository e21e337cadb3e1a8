/*
 * Public-field record extending Model2<String> whose childrenList holds childrenInfo entries with
 * parallel code, name, video and count fields.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

/**
 * 考试规划信息
 */
public class ParentInfo extends Model2<String> {
	public String  jCode;
	public String  jName;
	public boolean   jHasVideo;
	public int jQuestionCount;
	public int  jUsedCount;
	public ArrayList<childrenInfo> childrenList;
}
