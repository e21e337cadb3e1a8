/*
 * One answered question: subject type, ID, the answer given and whether it was correct.
 */
package cn.com.obdarix.tx.bean.subjectDB;

import cn.com.obdarix.tx.model.Model2;

public class TXSubjectResultItem extends Model2<String>{
	public int mSubjectType;
	public int mQuestionId;
	public String mAnswer;
	public boolean mIsCorrect;
}
