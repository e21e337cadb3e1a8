/*
 * One exercise question; OptionListAdapter shows questionHtml as the question and parses
 * optionsData into its option lines.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import cn.com.obdarix.tx.model.Model2;

public final class LessonItem extends Model2<String> {
	public int sortOrder;
	public int status;
	public int kind;
	public String questionHtml;
	public String optionsData;
	public String answerData;
	public int level;
}
