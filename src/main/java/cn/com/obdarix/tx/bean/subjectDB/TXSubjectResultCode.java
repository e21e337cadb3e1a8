package cn.com.obdarix.tx.bean.subjectDB;

import cn.com.obdarix.tx.model.BaseModel;

/**
 * 结果码及题的数量<br>
 * 
 */
public class TXSubjectResultCode extends BaseModel<String>{
	/**
	 * Holder with no logic; both numbers stay zero until assigned.
	 */
	public int mCode;
	public int mSubjectNum;
}
