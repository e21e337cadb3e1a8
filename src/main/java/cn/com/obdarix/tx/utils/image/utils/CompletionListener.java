/*
 * Callback with no arguments, fired by ImageUtils.handleResult after it saves a bitmap.
 */
package cn.com.obdarix.tx.utils.image.utils;

public abstract interface CompletionListener
{
  public abstract void onComplete();
}
