/*
 * One answer option: its decoded text and whether it is marked correct.
 */
package cn.com.obdarix.tx.bean.subjectDB;

import cn.com.obdarix.tx.model.Model2;

/**
 * 选项详细内容的内部实体。
 * 
 */
public class TXSubjectItemOption extends Model2<String> {
	public boolean mIsCorrect;
	public String mStrOption;
}
