/*
 * Keeps decoded thumbnails in a map of soft references keyed by file path, and fills ImageViews
 * from it. display serves a cache hit at once. On a miss it blanks the view and starts a
 * ThumbLoadThread, which decodes the bitmap, stores it through putCache, and posts the callback to
 * this object's Handler. On a miss the view is filled only by that callback, so a caller passing a
 * null callback sees an empty view until a later display hits the cache.
 */
package cn.com.obdarix.tx.utils.image.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity
{
  /**
   * Soft references let the garbage collector drop bitmaps under memory pressure. A key whose
   * reference was cleared stays in the map, and display treats it as a miss.
   */
  private HashMap<String, SoftReference<Bitmap>> cache = new HashMap();
  /**
   * The Handler binds to the Looper of the thread that builds this object, and load threads post
   * their callbacks there.
   */
  public Handler handler = new Handler();
  public final String tag = getClass().getSimpleName();

  /**
   * Decodes in two passes: a bounds-only pass to read the size, then a real decode at a reduced
   * sample size. For 1000x600, the shifts give 1000 → 500 → 250 against 256, so token is 2 and
   * inSampleSize is 4.
   */
  public static Bitmap decodeSampled(String path)
    throws IOException
  {
    BufferedInputStream boundsStream = new BufferedInputStream(new FileInputStream(new File(path)));
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(boundsStream, null, options);
    boundsStream.close();
    // Smallest power of two that brings both sides down to 256 pixels or less
    int token = 0;
    while ((options.outWidth >> token > 256) || (options.outHeight >> token > 256))
    {
      token++;
    }
    // The first stream was consumed by the bounds pass, so the file is opened again for the pixel
    // decode.
    BufferedInputStream stream = new BufferedInputStream(new FileInputStream(new File(path)));
    options.inSampleSize = ((int)Math.pow(2.0D, token));
    options.inJustDecodeBounds = false;
    try
    {
      return BitmapFactory.decodeStream(stream, null, options);
    }
    finally
    {
      stream.close();
    }
  }

  public final void display(ImageView imageView, String filePath, String fallbackPath, LoadCallback callback)
  {
    boolean useFile;
    String key;
    // Returns without loading anything when neither path is given.
    if ((TextUtils.isEmpty(filePath)) && (TextUtils.isEmpty(fallbackPath)))
    {
      Log.e(this.tag, "no paths pass in");
    }
    else
    {
      // filePath takes priority and becomes the cache key. Only when it is empty does fallbackPath
      // serve as both key and decode source.
      if (!TextUtils.isEmpty(filePath))
      {
        useFile = true;
        key = filePath;
      }
      else
      {
        if (TextUtils.isEmpty(fallbackPath))
          return;
        useFile = false;
        key = fallbackPath;
      }
      if (this.cache.containsKey(key))
      {
        Bitmap cachedBitmap = this.cache.get(key).get();
        if (cachedBitmap != null)
        {
          if (callback != null)
          {
            // The callback gets fallbackPath as its extra argument, the same as on the
            // asynchronous path in ThumbPostRunnable.
            callback.onImageLoaded(imageView, cachedBitmap, fallbackPath);
          }
          imageView.setImageBitmap(cachedBitmap);
          Log.d(this.tag, "hit cache");
          return;
        }
      }
      // Clears the view so it does not keep showing an earlier image while the thread decodes.
      imageView.setImageBitmap(null);
      ThumbLoadThread loadThread = new ThumbLoadThread(this, useFile, filePath, fallbackPath, key, callback, imageView);
      loadThread.start();
    }
  }

  public final void putCache(String key, Bitmap bitmap)
  {
    // An empty key or a null bitmap is ignored, so a failed decode caches nothing and the next
    // display tries the load again.
    if ((!TextUtils.isEmpty(key)) && (bitmap != null))
      this.cache.put(key, new SoftReference(bitmap));
  }
}
