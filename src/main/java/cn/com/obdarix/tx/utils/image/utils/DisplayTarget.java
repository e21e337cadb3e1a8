package cn.com.obdarix.tx.utils.image.utils;

import android.widget.ImageView;

/**
 * Where DisplayLoadingListener puts a loaded picture: the view, its fallback picture, whether the
 * view's height follows the picture, and the file name the picture is stored under.
 */
final class DisplayTarget {
	final ImageView imageView;
	final int defaultImageRes;
	final boolean adjustHeight;
	final String fileName;

	DisplayTarget(ImageView imageView, int defaultImageRes, boolean adjustHeight, String fileName) {
		this.imageView = imageView;
		this.defaultImageRes = defaultImageRes;
		this.adjustHeight = adjustHeight;
		this.fileName = fileName;
	}
}
