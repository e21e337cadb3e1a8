/*
 * One answer option: its HTML content, whether it is correct, and whether the user picked it.
 */
package cn.com.obdarix.tx.activity.lesson.examExercise;

import cn.com.obdarix.tx.model.Model2;

public final class ExerciseOption extends Model2<String> {
	
	 public boolean selected;
	 public boolean correct;
	 public String content;
}
