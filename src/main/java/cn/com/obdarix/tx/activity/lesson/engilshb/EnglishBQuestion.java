package cn.com.obdarix.tx.activity.lesson.engilshb;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One question of an English B question bank (table tk_pquestion, read by TxEngBDBManager).
 * Questions of type 2 and 4 hold their sub-questions in children. The whole list is passed in
 * intent extras, so it must stay Serializable.
 */
public class EnglishBQuestion implements Serializable {
	public int id;
	public int questionId;
	public int goodsId;
	public int typeId;
	public int type;
	public int kind;
	/** 题干 (HTML) */
	public String content;
	/** 技巧 */
	public String tip;
	public String optionsData;
	public String answers;
	/** 解析 */
	public String analysis;
	public int score;
	public String skill;
	/** 1 = 主观题 */
	public int isSubjective;
	/** 1 = 有子题 */
	public int hasChild;
	public ArrayList<LessonItem> children;
	public ArrayList<LessonItem> subItems;
}
