package cn.com.obdarix.tx.utils.image.utils;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads a picture into an ImageView whose height then follows the picture's aspect at the view's
 * width; defaultImageRes shows while loading and on failure. cacheEnabled keeps the picture in
 * the memory and disk caches.
 */
public final class AsyncImageLoader {

	final ImageView imageView;
	final String url;
	final int defaultImageRes;
	public boolean cacheEnabled;

	public AsyncImageLoader(ImageView imageView, String url, int defaultImageRes) {
		this.imageView = imageView;
		this.url = url;
		this.defaultImageRes = defaultImageRes;
	}

	public void load() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(defaultImageRes)
				.showImageForEmptyUri(defaultImageRes).showImageOnFail(defaultImageRes)
				.cacheInMemory(cacheEnabled).cacheOnDisk(cacheEnabled).build();
		ImageLoader.getInstance().displayImage(url, imageView, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
				int width = imageView.getWidth();
				if (bitmap == null || width == 0) {
					return;
				}
				ViewGroup.LayoutParams params = imageView.getLayoutParams();
				params.height = (int) ImageScaleUtils.scaledHeight(bitmap.getWidth(), bitmap.getHeight(), width);
				imageView.setLayoutParams(params);
			}
		});
	}
}
