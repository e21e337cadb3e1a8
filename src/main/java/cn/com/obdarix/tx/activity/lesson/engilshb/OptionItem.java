/*
 * One choice option: its HTML text, correctness, and whether it was picked.
 */
package cn.com.obdarix.tx.activity.lesson.engilshb;

import cn.com.obdarix.tx.model.Model2;

public final class OptionItem extends Model2<String> {
	public String content;
	public boolean correct;
	public boolean selected;
}
