/*
 * Background thread started by BitmapCache.display on a cache miss. It decodes the image, hands
 * the result to the owner's cache, and posts ThumbPostRunnable to the owner's Handler so the
 * callback runs on that Handler's thread. The bitmap field carries the result across to that
 * runnable.
 */
package cn.com.obdarix.tx.utils.image.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

final class ThumbLoadThread extends Thread
{
  Bitmap bitmap;
  final BitmapCache owner;
  final LoadCallback callback;
  final String cacheKey;
  final String fallbackPath;
  final String filePath;
  final boolean useFile;
  final ImageView view;

  ThumbLoadThread(BitmapCache owner, boolean useFile, String filePath, String fallbackPath, String cacheKey, LoadCallback callback, ImageView view)
  {
    this.owner = owner;
    this.useFile = useFile;
    this.filePath = filePath;
    this.fallbackPath = fallbackPath;
    this.cacheKey = cacheKey;
    this.callback = callback;
    this.view = view;
  }

  @Override
  public final void run()
  {
    try
    {
      if (this.useFile)
      {
        // The file is decoded first at full size. A null result falls back to a sampled decode of
        // fallbackPath.
        this.bitmap = BitmapFactory.decodeFile(this.filePath);
        if (this.bitmap == null)
          this.bitmap = BitmapCache.decodeSampled(this.fallbackPath);
      }
      else
      {
        // A null fallbackPath makes the File constructor throw, which the catch below absorbs,
        // leaving the bitmap null.
        this.bitmap = BitmapCache.decodeSampled(this.fallbackPath);
      }
    }
    catch (Exception e)
    {
      // a failed decode leaves the bitmap as it is
    }
    Log.e(this.owner.tag, "-------thumb------" + this.bitmap);
    // A null bitmap is passed too, and putCache drops it.
    this.owner.putCache(this.cacheKey, this.bitmap);
    // The view is never set here. Only the callback, run on the Handler's thread, can show the
    // bitmap.
    if (this.callback != null)
      this.owner.handler.post(new ThumbPostRunnable(this));
  }
}
