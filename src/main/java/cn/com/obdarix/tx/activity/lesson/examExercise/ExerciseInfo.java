/*
 * Launch parameters passed between exercise screens; mode is set to 1 from the main list and to 2
 * when a question index is picked.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import cn.com.obdarix.tx.model.Model2;

public final class ExerciseInfo extends Model2<String> {
	public int mode;
	public int index;
	public int exerciseId;
	/**
	 * 课程（实验）id
	 */
	public String courseId;
	public String title;
	
}
