/*
 * Receives a decoded bitmap with its ImageView. BitmapCache and ThumbPostRunnable pass the
 * fallback path as the only extra argument.
 */
package cn.com.obdarix.tx.utils.image.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract interface LoadCallback
{
  public abstract void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... args);
}
