package cn.com.obdarix.tx.activity.lesson.examExercise;

import cn.com.obdarix.tx.model.Model2;

/**
 * 知识练习题选项对象
 * 
 *
 */
public final class ExerciseOption2 extends Model2<String> {

  /**
  * 选项ID
  */
  public int optionId;

  /**
   * 选项顺序
   */
  public int optionOrder;

  /**
   * 选项文本
   */
  public String optionText;

  /**
   * 是否选中
   */
  public boolean selected;

}
