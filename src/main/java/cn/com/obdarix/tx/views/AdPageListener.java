/*
 * Progress listener tied to an ADView; each progress callback takes no action.
 */
package cn.com.obdarix.tx.views;

final class AdPageListener implements ProgressListener
{
  final ADView adView;

  AdPageListener(ADView adView)
  {
    this.adView = adView;
  }

  @Override
  public final void onProgress(int progress)
  {
  }
}
