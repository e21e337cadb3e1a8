/*
 * Holds app-wide static settings: candidate server addresses and the base URL in use, two theme
 * colour ints, the download directory, and one Universal Image Loader DisplayImageOptions preset
 * per kind of image. Most fields are static and non-final, so any code can reassign them at
 * runtime, and every later reader sees the new value. ResourceUtil.getUrlString reads baseUrl when
 * the build's front URL resource is "test".
 */
package cn.com.obdarix.tx.utils;

import android.os.Environment;

import cn.com.obdarix.tx.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * 
 *	应用的配置类
 */
public final class AppConfig {

	/**
	 * Three candidate service roots, each ending in a slash; baseUrl starts out equal to the
	 * second entry.
	 */
	public static final String[] serverUrls = {
		"http://service.example:18000/",
		"http://service.example:17000/",
        "http://10.96.8.99:8080/"
	};

	// 实际的服务器地址
	public static String baseUrl = "http://service.example:17000/";

	/**
	 * Colours are packed ARGB ints, the form Android views take.
	 */
	public static int colorPrimary = 0xFF6B6B6B;
	public static int colorSecondary = 0xFF1DA7D6;

	// 存储app下载文件的地址
	public static final String downloadDir = Environment
			.getExternalStorageDirectory().getPath() + "/download";


	/**
	 * Each preset uses one placeholder while loading, for a null or empty URI and on failure,
	 * caches in memory and on disk, and honours EXIF orientation; this one uses the default head
	 * image.
	 */
	public static DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_head_default)
			.showImageForEmptyUri(R.drawable.ic_head_default)
			.showImageOnFail(R.drawable.ic_head_default).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true).build();

	public static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bg_image_default)
			.showImageForEmptyUri(R.drawable.bg_image_default)
			.showImageOnFail(R.drawable.bg_image_default).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true).build();

	/**
	 * Unlike its neighbours this preset never turns caching on, so memory and disk caching stay at
	 * the builder's defaults.
	 */
	public static DisplayImageOptions plainImageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bg_image_default)
			.showImageForEmptyUri(R.drawable.bg_image_default)
			.showImageOnFail(R.drawable.bg_image_default)
			.considerExifParams(true).build();

	/**
	 * Uses a blank placeholder and a RoundedBitmapDisplayer, which draws corners with radius 20;
	 * roundedSmallImageOptions and thumbnailOptions use radius 2.
	 */
	public static DisplayImageOptions roundedImageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bg_blank)
			.showImageForEmptyUri(R.drawable.bg_blank)
			.showImageOnFail(R.drawable.bg_blank).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(20)).build();

	public static DisplayImageOptions roundedSmallImageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bg_blank)
			.showImageForEmptyUri(R.drawable.bg_blank)
			.showImageOnFail(R.drawable.bg_blank).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(2)).build();

	public static DisplayImageOptions thumbnailOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bg_document)
			.showImageForEmptyUri(R.drawable.bg_document)
			.showImageOnFail(R.drawable.bg_document).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true)
			.displayer(new RoundedBitmapDisplayer(2)).build();

	public static DisplayImageOptions cardImageOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bg_card)
			.showImageForEmptyUri(R.drawable.bg_card)
			.showImageOnFail(R.drawable.bg_card).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true).build();

	public static DisplayImageOptions bannerOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bg_banner)
			.showImageForEmptyUri(R.drawable.bg_banner)
			.showImageOnFail(R.drawable.bg_banner).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true)
			.build();
}
