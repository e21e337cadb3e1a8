/*
 * Mutable maximum size in kilobytes, read by the JPEG quality loop in ImageUtils.
 */
package cn.com.obdarix.tx.utils.image.utils;

public final class SizeLimit
{
  public int maxSizeKb = 0;

  public SizeLimit(int maxSizeKb)
  {
    this.maxSizeKb = maxSizeKb;
  }
}
