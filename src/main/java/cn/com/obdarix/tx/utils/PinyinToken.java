package cn.com.obdarix.tx.utils;

/**
 * One piece of a name split by PinyinUtils: a run of Latin text (type 1), one Chinese character
 * with its pinyin in target (type 2), or a run of other text (type 3).
 */
public class PinyinToken {
	public static final int LATIN = 1;
	public static final int PINYIN = 2;
	public static final int UNKNOWN = 3;

	public int type;
	/** 原文 */
	public String source;
	/** 拼音 (大写), 仅 type 2 */
	public String target;

	public PinyinToken(int type, String source, String target) {
		this.type = type;
		this.source = source;
		this.target = target;
	}
}
