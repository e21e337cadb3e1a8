/*
 * Mirrors the recite web view's load progress in the activity's progress bar. The bar is shown on
 * every update and hidden once progress reaches 100.
 */
package cn.com.obdarix.tx.activity.more;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

final class ReciteWebChromeClient extends WebChromeClient
{
  final TXMoreReciteOrDoWebActivity activity;

  ReciteWebChromeClient(TXMoreReciteOrDoWebActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Same as the one-argument constructor; the byte is ignored.
   */
  ReciteWebChromeClient(TXMoreReciteOrDoWebActivity activity, byte unused)
  {
    this(activity);
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress)
  {
    this.activity.progressBar.setVisibility(View.VISIBLE);
    this.activity.progressBar.setProgress(newProgress);
    if (newProgress == 100)
      this.activity.progressBar.setVisibility(View.GONE);
  }
}
