/*
 * Runnable posted by ThumbLoadThread that delivers its decoded bitmap, view and fallback path to
 * the callback.
 */
package cn.com.obdarix.tx.utils.image.utils;

final class ThumbPostRunnable
  implements Runnable
{
  final ThumbLoadThread thread;

  ThumbPostRunnable(ThumbLoadThread thread)
  {
    this.thread = thread;
  }

  @Override
  public final void run()
  {
    // The bitmap may be null if every decode failed.
    this.thread.callback.onImageLoaded(this.thread.view, this.thread.bitmap, this.thread.fallbackPath);
  }
}
