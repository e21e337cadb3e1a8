/*
 * Holds one sub-question of a compound question, with its decoded content, analysis and options;
 * SubjectExerciseParser later copies these into separate top-level items.
 */
package cn.com.obdarix.tx.bean.subjectDB;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

/**
 * 子问题的内部类。
 * 
 */
public class TXSubjectItemSubQuestion extends Model2<String>{
	public String mContent; // 问题内容
	public String mAnalysis; // 解析
	public ArrayList<TXSubjectItemOption> mOptionList;

	public ArrayList<TXSubjectItemOption> getOptionList() {
		return mOptionList;
	}
	
	public void setOptionList(ArrayList<TXSubjectItemOption> list) {
		mOptionList = new ArrayList<TXSubjectItemOption>();
		mOptionList = list;
	}
}
