/*
 * Carries one question and its per-user state between pages, adapters and listeners: options for
 * choice questions, the typed answer for blank ones, and the answerChanged, needSave and
 * showAnswer flags they set.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import java.util.ArrayList;

import cn.com.obdarix.tx.model.Model2;

public final class QuestionDetail extends Model2<String> {
	public boolean isChoice;

	public int type;

	public ArrayList<OptionItem> options;

	public int number;
	public String content;
	public String correctAnswer;
	public String userAnswer;
	public String analysis;
	public String stem;

	public boolean answerChanged;

	public boolean needSave;

	public boolean showAnswer;

	public boolean hasSubmit;

	public int score;

	public int level;

	public String subject;

	public String group;

	public final void setOptions(ArrayList<OptionItem> items) {
		this.options = new ArrayList<OptionItem>();
		this.options = items;
	}
}
