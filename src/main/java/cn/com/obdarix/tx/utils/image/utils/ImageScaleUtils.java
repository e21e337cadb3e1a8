package cn.com.obdarix.tx.utils.image.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Screen and root-view sizes (set by OBLWelcomeActivity and ScreenSizeRunnable) and helpers to
 * scale and rotate pictures.
 */
public final class ImageScaleUtils {

	/** 屏幕宽高 (px) */
	public static int screenWidth;
	public static int screenHeight;
	/** 根视图宽高 (px) */
	public static int width;
	public static int height;

	private ImageScaleUtils() {
	}

	/**
	 * Height of a picture of imageWidth x imageHeight shown at targetWidth, keeping its aspect.
	 */
	public static float scaledHeight(int imageWidth, int imageHeight, int targetWidth) {
		if (imageWidth == 0) {
			return 0;
		}
		return (float) targetWidth * imageHeight / imageWidth;
	}

	/**
	 * 读取图片的旋转角度 (EXIF): 0, 90, 180 or 270.
	 */
	public static int readDegree(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			return 0;
		}
	}

	/**
	 * The bitmap turned clockwise by degree; 0 returns it unchanged.
	 */
	public static Bitmap rotate(Bitmap bitmap, int degree) {
		if (bitmap == null || degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
