package cn.com.obdarix.tx.utils;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Static helpers: dp conversion, file names and archives, hashing, phone numbers, query strings
 * and the collapsed/expanded lesson description.
 */
public final class FileUtils {

	/** 课程简介收起时显示的行数 */
	private static final int DESCRIPTION_LINES = 3;
	private static final String EXPAND_TEXT = "...展开";
	private static final String COLLAPSE_TEXT = "  收起";

	private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

	private FileUtils() {
	}

	/**
	 * dp 转 px, 四舍五入
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	public static int dip2px(Context context, int dpValue) {
		return dip2px(context, (float) dpValue);
	}

	public static int dpToPx(Context context, float dpValue) {
		return dip2px(context, dpValue);
	}

	/**
	 * MD5 of the text as 32 lower-case hex digits (used as a file/preferences name).
	 */
	public static String hash(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(text.getBytes("UTF-8"));
			StringBuilder builder = new StringBuilder();
			for (byte b : bytes) {
				builder.append(String.format("%02x", b & 0xff));
			}
			return builder.toString();
		} catch (NoSuchAlgorithmException e) {
			return String.valueOf(text.hashCode());
		} catch (IOException e) {
			return String.valueOf(text.hashCode());
		}
	}

	/**
	 * 解压zip文件到 descDir (不存在时创建); 指向目录之外的条目被跳过.
	 */
	public static void unzip(File zipPath, String descDir) throws IOException {
		File pathFile = new File(descDir);
		if (!pathFile.exists()) {
			pathFile.mkdirs();
		}
		String basePath = pathFile.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		ZipFile zip = new ZipFile(zipPath);
		try {
			Enumeration<? extends ZipEntry> e = zip.entries();
			while (e.hasMoreElements()) {
				ZipEntry entry = e.nextElement();
				File file = new File(descDir + File.separator + entry.getName());
				if (!file.getCanonicalPath().startsWith(prefix)) {
					continue;
				}
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				File fileParent = file.getParentFile();
				if (!fileParent.exists()) {
					fileParent.mkdirs();
				}
				InputStream in = zip.getInputStream(entry);
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buff = new byte[4096];
					for (int len; (len = in.read(buff)) > 0;) {
						out.write(buff, 0, len);
					}
				} finally {
					in.close();
					out.close();
				}
			}
		} finally {
			zip.close();
		}
	}

	/**
	 * Deletes the file, or the folder with all it holds.
	 */
	public static void deleteRecursively(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteRecursively(child);
			}
		}
		file.delete();
	}

	/**
	 * Time given in seconds since the epoch, as "yyyy-MM-dd HH:mm".
	 */
	public static String formatTime(int seconds) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
	}

	/**
	 * 11 digits starting with 1 and a second digit 3-9.
	 */
	public static boolean isMobileNumber(String number) {
		return number != null && MOBILE_PATTERN.matcher(number.trim()).matches();
	}

	/**
	 * "a=1&b=2" to {a=1, b=2}. A pair without "=" maps to "".
	 */
	public static HashMap<String, String> parseQuery(String query) {
		HashMap<String, String> params = new HashMap<String, String>();
		if (query == null) {
			return params;
		}
		for (String pair : query.split("&")) {
			if (pair.length() == 0) {
				continue;
			}
			int index = pair.indexOf('=');
			if (index < 0) {
				params.put(pair, "");
			} else {
				params.put(pair.substring(0, index), pair.substring(index + 1));
			}
		}
		return params;
	}

	/**
	 * The text shortened to DESCRIPTION_LINES lines of maxWidth pixels, ending in "...展开" when
	 * cut; a text that fits is returned whole.
	 */
	public static CharSequence ellipsizeText(String text, Paint paint, int maxWidth, Context context) {
		if (text == null) {
			return "";
		}
		TextPaint textPaint = new TextPaint(paint);
		float available = (float) maxWidth * DESCRIPTION_LINES;
		if (textPaint.measureText(text) <= available) {
			return text;
		}
		float room = available - textPaint.measureText(EXPAND_TEXT);
		CharSequence cut = TextUtils.ellipsize(text, textPaint, Math.max(room, 0), TextUtils.TruncateAt.END, false, null);
		// drop the single-character ellipsis TextUtils adds; "...展开" replaces it
		String shortText = cut.toString();
		if (shortText.endsWith("\u2026")) {
			shortText = shortText.substring(0, shortText.length() - 1);
		}
		return shortText + EXPAND_TEXT;
	}

	public static CharSequence ellipsizeDescription(String text, Paint paint, int maxWidth, Context context) {
		return ellipsizeText(text, paint, maxWidth, context);
	}

	/**
	 * The whole description followed by "收起".
	 */
	public static CharSequence formatDescription(String text, Context context) {
		return (text == null ? "" : text) + COLLAPSE_TEXT;
	}

	/**
	 * "a/b/c.zip" to "c.zip".
	 */
	public static String getFileName(String path) {
		if (path == null) {
			return "";
		}
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/**
	 * "c.zip" to "c"; a name without "." is returned as is.
	 */
	public static String stripExtension(String fileName) {
		if (fileName == null) {
			return "";
		}
		int index = fileName.lastIndexOf('.');
		return index < 0 ? fileName : fileName.substring(0, index);
	}

	public static String removeExtension(String fileName) {
		return stripExtension(fileName);
	}

	public static String getFileNameWithoutSuffix(String fileName) {
		return stripExtension(fileName);
	}

	/**
	 * Label of a download's file type: "video" 视频, "ppt" 课件, others as given.
	 */
	public static String getTypeLabel(String fileType) {
		if ("video".equals(fileType)) {
			return "视频";
		}
		if ("ppt".equals(fileType)) {
			return "课件";
		}
		return fileType == null ? "" : fileType;
	}
}
