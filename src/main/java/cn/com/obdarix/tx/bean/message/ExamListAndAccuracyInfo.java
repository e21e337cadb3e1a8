/*
 * Public-field record extending Model2<String>: order number, int correctness flag, id and content
 * text.
 */
package cn.com.obdarix.tx.bean.message;

import cn.com.obdarix.tx.model.Model2;

/**
 * 错题练习中使用
 */
public class ExamListAndAccuracyInfo extends Model2<String>{
	public int orderNo;
	public int isCorrect;//1为正确 0为错误
	public int Id;
	public String content;
}
