package cn.com.obdarix.tx.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.com.obdarix.tx.views.RoundImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Small image loader with a memory cache (SoftBitmapCache) and a file cache in the app's cache
 * directory. URL images load through UrlBitmapTask, contact photos through ContactPhotoTask.
 */
public final class ImageLoader2 {

	private static ImageLoader2 instance;

	/** 文件缓存目录 */
	final File cacheDir;
	/** 内存缓存: 联系人照片按 id 文本 */
	final SoftBitmapCache memoryCache = new SoftBitmapCache();

	private ImageLoader2(Context context) {
		cacheDir = new File(context.getApplicationContext().getCacheDir(), "images");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
	}

	public static synchronized ImageLoader2 getInstance(Context context) {
		if (instance == null) {
			instance = new ImageLoader2(context);
		}
		return instance;
	}

	/**
	 * Shows the image at url in imageView once loaded (file cache first, then the network).
	 */
	public void displayImage(ImageView imageView, String url) {
		if (url == null || url.length() == 0) {
			return;
		}
		new UrlBitmapTask(this, url, imageView).execute(url);
	}

	public void loadImage(ImageView imageView, String url) {
		displayImage(imageView, url);
	}

	public void display(ImageView imageView, String url) {
		displayImage(imageView, url);
	}

	/**
	 * Shows a contact's photo, from the memory cache when there.
	 */
	public void displayContactPhoto(RoundImageView imageView, long contactId, ContentResolver resolver) {
		Bitmap bitmap = memoryCache.get(String.valueOf(contactId));
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		new ContactPhotoTask(this, contactId, resolver, imageView).execute(String.valueOf(contactId));
	}

	/**
	 * Writes the bitmap to file as PNG; a null bitmap writes nothing.
	 */
	static void saveBitmap(Bitmap bitmap, File file) throws IOException {
		if (bitmap == null) {
			return;
		}
		OutputStream out = new FileOutputStream(file);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
	}
}
