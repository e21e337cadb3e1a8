/*
 * Callback interface that receives a single point as x and y floats.
 */
package cn.com.obdarix.tx.views;

public abstract interface PointCallback
{
  public abstract void onPoint(float x, float y);
}
