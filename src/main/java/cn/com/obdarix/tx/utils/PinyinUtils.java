package cn.com.obdarix.tx.utils;

import android.os.Build;

import java.util.ArrayList;

/**
 * Splits a name into PinyinTokens for sorting contacts: Chinese characters are transliterated to
 * upper-case pinyin with ICU's Han-Latin transform (Android 10 and later; earlier systems leave
 * them as type 3 text).
 */
public final class PinyinUtils {

	private static PinyinUtils instance;

	private Object transliterator;

	private PinyinUtils() {
		if (Build.VERSION.SDK_INT >= 29) {
			transliterator = android.icu.text.Transliterator.getInstance("Han-Latin/Names; Latin-Ascii; Any-Upper");
		}
	}

	public static synchronized PinyinUtils getInstance() {
		if (instance == null) {
			instance = new PinyinUtils();
		}
		return instance;
	}

	/**
	 * Runs of Latin (below U+0100) or other text become one token each, every Chinese character its
	 * own token; spaces only separate tokens.
	 */
	public ArrayList<PinyinToken> getTokens(String input) {
		ArrayList<PinyinToken> tokens = new ArrayList<PinyinToken>();
		if (input == null || input.length() == 0) {
			return tokens;
		}
		StringBuilder run = new StringBuilder();
		int runType = PinyinToken.LATIN;
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c == ' ') {
				flush(tokens, run, runType);
				continue;
			}
			int type;
			String pinyin = null;
			if (c < 256) {
				type = PinyinToken.LATIN;
			} else {
				pinyin = toPinyin(c);
				type = pinyin == null ? PinyinToken.UNKNOWN : PinyinToken.PINYIN;
			}
			if (type == PinyinToken.PINYIN) {
				flush(tokens, run, runType);
				tokens.add(new PinyinToken(PinyinToken.PINYIN, String.valueOf(c), pinyin));
				continue;
			}
			if (run.length() > 0 && type != runType) {
				flush(tokens, run, runType);
			}
			runType = type;
			run.append(c);
		}
		flush(tokens, run, runType);
		return tokens;
	}

	private static void flush(ArrayList<PinyinToken> tokens, StringBuilder run, int type) {
		if (run.length() > 0) {
			tokens.add(new PinyinToken(type, run.toString(), run.toString()));
			run.setLength(0);
		}
	}

	// pinyin of a Han character, or null when it is none
	private String toPinyin(char c) {
		if (transliterator == null || Character.UnicodeScript.of(c) != Character.UnicodeScript.HAN) {
			return null;
		}
		String result = ((android.icu.text.Transliterator) transliterator).transliterate(String.valueOf(c));
		if (result == null || result.length() == 0 || result.equals(String.valueOf(c))) {
			return null;
		}
		return result.trim();
	}
}
