/*
 * Sets up the Universal Image Loader singleton from a context and a cache directory name. It uses
 * three worker threads, a weak memory cache, an unlimited disk cache with hashed file names, and
 * default display options. It has to run before ImageLoader.getInstance() is asked to display
 * anything.
 */
package cn.com.obdarix.tx.utils.image.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public final class ImageLoaderHelper
{
  public static void init(Context context, String cacheDir)
  {
    // Resolves cacheDir to the directory the disk cache writes into.
    File cacheDirectory = StorageUtils.getOwnCacheDirectory(context, cacheDir);
    ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
    configBuilder.threadPoolSize(3);
    // Priority 5 equals Thread.NORM_PRIORITY.
    configBuilder.threadPriority(5);
    // Weak references let any garbage collection drop cached bitmaps, so images may be decoded
    // again from disk.
    configBuilder.memoryCache(new WeakMemoryCache());
    // Images decoded for the memory cache are limited to 720x1280 pixels.
    configBuilder.memoryCacheExtraOptions(720, 1280);
    // Only one decoded size of each image is kept in memory at a time.
    configBuilder.denyCacheImageMultipleSizesInMemory();
    configBuilder.discCache(new UnlimitedDiskCache(cacheDirectory));
    configBuilder.discCacheFileNameGenerator(new HashCodeFileNameGenerator());
    // Connect timeout is 10000 ms and read timeout is 60000 ms.
    configBuilder.imageDownloader(new BaseImageDownloader(context, 10000, 60000));
    DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
    // EXACTLY scales the decoded image down to the target view size.
    optionsBuilder.imageScaleType(ImageScaleType.EXACTLY);
    optionsBuilder.cacheInMemory(true);
    optionsBuilder.cacheOnDisc(true);
    // RGB_565 uses 2 bytes per pixel with no alpha, half the memory of ARGB_8888.
    optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
    configBuilder.defaultDisplayImageOptions(optionsBuilder.build());
    ImageLoader.getInstance().init(configBuilder.build());
  }
}
