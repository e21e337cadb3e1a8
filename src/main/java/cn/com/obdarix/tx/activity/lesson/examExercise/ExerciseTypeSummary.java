package cn.com.obdarix.tx.activity.lesson.examExercise;

import java.util.ArrayList;

import cn.com.obdarix.tx.model.Model2;

/**
 * 知识练习试题分类别总汇
 * 
 *
 */
public final class ExerciseTypeSummary extends Model2<String> {

  /**
   * 知识练习分类名称
   */
  public String name;

  /**
   * 知识练习分类描述
   */
  public String description;

  /**
   * 知识练习题总数
   */
  public int questionCount;

  /**
   * 已做的知识练习总数
   */
  public int doneCount;

  /**
   * 对应题目
   */
  public ArrayList<ExerciseOption> questions;

}
