package cn.com.obdarix.tx.utils;

import android.graphics.Bitmap;

import cn.com.obdarix.tx.OBMainApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stores loaded pictures as files in the app's cache folder, for screens that take a picture by
 * path (the ad dialog, the blurred class background).
 */
public final class ImageFileStore {

	private ImageFileStore() {
	}

	/**
	 * Writes the bitmap as PNG under fileName and returns the file's path, or "" when it could
	 * not be written.
	 */
	public static String saveBitmap(Bitmap bitmap, String fileName) {
		if (bitmap == null || fileName == null) {
			return "";
		}
		File dir = new File(OBMainApp.getInstance().getCacheDir(), "pictures");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File file = new File(dir, fileName);
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return file.getAbsolutePath();
	}

	/**
	 * Same, for a picture known by its URL: the file is named after the URL's hash.
	 */
	public static String saveBitmapToFile(Bitmap bitmap, String url) {
		return saveBitmap(bitmap, url == null ? null : FileUtils.hash(url));
	}
}
