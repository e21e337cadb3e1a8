/*
 * Plain holder for a knowledge point: subject and question type codes, point key and name, request
 * type and course ID.
 */
package cn.com.obdarix.tx.bean.subjectDB;

import cn.com.obdarix.tx.model.Model2;

public class TXSubjectKnowledgePointInfo extends Model2<String>{
	public int mSubjectType;
	public int mQuestionType;
	public String mKnowledgePoint;
	public String mKnowledgeName;
	public String mRequestType;
	public String mCourseId;// 课程 ID
}
