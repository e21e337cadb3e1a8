/*
 * Carries a result code and a question count as public fields.
 */
package cn.com.obdarix.tx.bean.subjectDB;

import cn.com.obdarix.tx.model.Model2;

/**
 * 结果码及题的数量<br>
 * 
 */
public class TXSubjectResultCode extends Model2<String>{
	public int mCode;
	public int mSubjectNum;
}
