/*
 * Puts a background picture for a url into an ImageView. A null or empty url gets the fallback
 * picture at once. Any other url goes to the shared ImageLoader, which shows the fallback while
 * loading and caches the picture in memory and on disk. A DisplayTarget hands the view, the
 * fallback, a fixed height and a file name made from the url to the listener.
 */
package cn.com.obdarix.tx.utils.image.utils;

import android.widget.ImageView;

import cn.com.obdarix.tx.utils.FileUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Loads a background picture into an ImageView; DisplayLoadingListener shows it blurred and
 * darkened, or defaultImageRes when it cannot be loaded.
 */
public final class BackgroundImageLoader {

	final ImageView imageView;
	final String url;
	final int defaultImageRes;

	public BackgroundImageLoader(ImageView imageView, String url, int defaultImageRes) {
		this.imageView = imageView;
		this.url = url;
		this.defaultImageRes = defaultImageRes;
	}

	public void load() {
		if (url == null || url.length() == 0) {
			imageView.setImageResource(defaultImageRes);
			return;
		}
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(defaultImageRes)
				.cacheInMemory(true).cacheOnDisk(true).build();
		// false leaves the view's own height as it is; the file name is FileUtils.hash of the url.
		DisplayTarget target = new DisplayTarget(imageView, defaultImageRes, false, FileUtils.hash(url));
		ImageLoader.getInstance().displayImage(url, imageView, options, new DisplayLoadingListener(target));
	}
}
