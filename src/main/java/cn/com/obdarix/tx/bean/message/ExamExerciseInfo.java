/*
 * Public-field record extending Model2<String> for one question bank entry, with an exchange flag,
 * ids, picture path, usage and total counts, and an int copper cost.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

/**
 * 考试题库信息
 */
public class ExamExerciseInfo extends Model2<String> {
	public boolean hasExchange; //是否允许兑换
	public int ExamExerciseId; // 题库Id
	public String ExamExercisePicUrl;//题库图片路径
	public int ExamExerciseusedCount;//使用次数     
	public int ExamExercisetotalCount;//题库更新总问题量
	public String ExamExerciseLessonId;//课程Id
	public int copperNum;//兑换铜板数
	public int keyId;
	public String jLessonName;
}
