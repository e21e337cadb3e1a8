package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

/**
 * 考试题库分类信息信息
 */
public class ExamExerciseSearchInfo extends Model2<String>{
	public int id;//分类Id
	public String content;//分类内容
	public int type;//分类类型
	/**
	 * The display name for type, set separately, so the two can disagree.
	 */
	public String typeName;//分类类型名称
}
