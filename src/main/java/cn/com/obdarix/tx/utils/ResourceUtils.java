/*
 * Maps code strings and integer kinds to small group numbers, with 0 when nothing matches. Also
 * wraps common Resources lookups and the default display size.
 */
package cn.com.obdarix.tx.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

public final class ResourceUtils {

	/**
	 * code must not be null; a code starting with XWYY:02 yields 3, one starting with XWYY:03
	 * yields 7, and an unmatched prefix yields 0.
	 */
	public static int parseTypePrefix(String code) {
		int type = 0;
		if (code.startsWith("TKYYB:01")) {
			type = 1;
		} else if (code.startsWith("XWYY:03")) {
			type = 7;
		} else if (code.startsWith("TKYYB:02") || code.startsWith("XWYY:01")) {
			type = 2;
		} else if (code.startsWith("TKYYB:03") || code.startsWith("XWYY:02")) {
			type = 3;
		} else if (code.startsWith("TKYYB:04") || code.startsWith("XWYY:04")) {
			type = 4;
		} else if (code.startsWith("TKYYB:05") || code.startsWith("XWYY:05")) {
			type = 5;
		} else if (code.startsWith("TKYYB:06")) {
			type = 6;
		}
		return type;
	}

	/**
	 * For every prefix except XWYY:03 this equals mapKindToCategory(parseTypePrefix(code));
	 * XWYY:03 gives group 1, while its type 7 maps to category 0.
	 */
	public static int parseGroupPrefix(String code) {
		int group = 0;
		if (code.startsWith("TKYYB:01") || code.startsWith("TKYYB:03") || code.startsWith("XWYY:02") || code.startsWith("XWYY:03")) {
			group = 1;
		} else if (code.startsWith("TKYYB:02") || code.startsWith("TKYYB:04") || code.startsWith("XWYY:01") || code.startsWith("XWYY:04")) {
			group = 2;
		} else if (code.startsWith("TKYYB:05") || code.startsWith("TKYYB:06") || code.startsWith("XWYY:05")) {
			group = 3;
		}
		return group;
	}

	/**
	 * Folds kinds 1 to 6 into three categories in pairs: 1 and 3, 2 and 4, 5 and 6; any other kind
	 * gives 0.
	 */
	public static int mapKindToCategory(int kind) {

		switch (kind) {
		case 1:
		case 3:
			return 1;

		case 2:
		case 4:
			return 2;

		case 5:
		case 6:
			return 3;

		}

		return 0;
	}

	/**
	 * 将类型映射为栏目编号，其他类型返回 0
	 */
	public static int mapKindToGroup(int kind) {
		// Kinds fall through in groups: 41 returns 2, 43 falls through the blank line to return 4,
		// 120 returns 5 and 11 returns 0.
		switch (kind) {

		case 1:
		case 3:
		case 54:
		case 52:
		case 53:
			return 1;
		case 2:
		case 41:
			return 2;
		case 9:
		case 10:
			return 3;
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 43:

		case 55:
		case 48:
		case 50:
		case 49:
		case 47:
		case 51:
		case 56:
		case 114:
		case 111:
		case 59:
		case 58:
		case 110:
		case 117:
		case 57:
		case 116:
		case 61:
		case 66:
		case 63:
			return 4;

		case 118:
		case 64:
		case 119:
		case 62:
		case 130:
		case 133:
		case 135:
		case 136:
		case 137:
		case 131:
		case 132:
		case 138:
		case 120:
		case 121:
			return 5;
		default:
			return 0;
		}
	}

	public static String getStringRes(Context context, int id) {
		return context.getResources().getString(id);
	}

	public static int getColorRes(Context context, int id) {
		return context.getResources().getColor(id);
	}

	public static Drawable getDrawableRes(Context context, int id) {
		return context.getResources().getDrawable(id);
	}

	/**
	 * args fill the format placeholders of the string resource, as with String.format.
	 */
	public static String getFormattedString(Context context, int id, Object... args) {
		return context.getResources().getString(id, args);
	}

	/**
	 * Returns the width and then the height of the default display, in pixels.
	 */
	public static int[] getScreenSize(Activity activity) {
		WindowManager wm = activity.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		return new int[] { width, height };
	}
}
