/*
 * Data for one exercise question as used by the pager and option views: stem, options, analysis
 * and answer for display, plus course, type and index used to request the following questions, and
 * flags tracking whether it was submitted.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import cn.com.obdarix.tx.model.Model2;

import java.util.ArrayList;

public final class ExerciseDetail extends Model2<String> {
	
	public ArrayList<ExerciseDetail> subQuestions;
	
	public int questionType;
	
	public String courseId;
	
	public int questionIndex;
	
	// 是否完成
	public boolean finished;
	
	// 标题
	public String title;
	
	// 题干
	public String stem;
	
	// 选项
	public ArrayList<ExerciseOption> options;
	
	// 解析
	public String analysis;
	
	// 备注
	public String remark;
	
	// 正确的答案
	public String answer;
	
	public boolean submitted;
	
	public String notes;
	// 是否主观题
	public boolean isZG;
	
	/**
	 * Stores the given list itself, so later changes to that list show up here.
	 */
	public final void setOptions(ArrayList<ExerciseOption> options) {
		this.options = new ArrayList<ExerciseOption>();
		this.options = options;
	}
	
}
