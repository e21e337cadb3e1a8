package cn.com.obdarix.tx.utils.image.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes the pictures chosen for a post and removes them again; they live in ONION/image on the
 * external storage, beside the copies ImageUtils makes.
 */
public final class BitmapSaver {

	private BitmapSaver() {
	}

	static File imageDir() {
		return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ONION"
				+ File.separator + "image");
	}

	/**
	 * Writes the bitmap as JPEG to path, replacing the file.
	 */
	public static void save(Bitmap bitmap, String path) {
		if (bitmap == null) {
			return;
		}
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes the file of that name from the picture folder.
	 */
	public static void deleteFile(String fileName) {
		File file = new File(imageDir(), fileName);
		if (file.isFile()) {
			file.delete();
		}
	}

	/**
	 * Deletes every file in the picture folder.
	 */
	public static void clearAll() {
		File[] files = imageDir().listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isFile()) {
				file.delete();
			}
		}
	}
}
