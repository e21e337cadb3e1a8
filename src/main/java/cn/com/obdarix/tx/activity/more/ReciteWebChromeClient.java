package cn.com.obdarix.tx.activity.more;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the page load progress bar and hides it once loading completes.
 */
final class ReciteWebChromeClient extends WebChromeClient
{
  final TXMoreReciteOrDoWebActivity activity;

  ReciteWebChromeClient(TXMoreReciteOrDoWebActivity paramTXMoreReciteOrDoWebActivity)
  {
    this.activity = paramTXMoreReciteOrDoWebActivity;
  }

  /**
   * The byte argument is ignored. This constructor only forwards to the private one.
   */
  ReciteWebChromeClient(TXMoreReciteOrDoWebActivity paramTXMoreReciteOrDoWebActivity, byte paramByte)
  {
    this(paramTXMoreReciteOrDoWebActivity);
  }

  @Override
  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    this.activity.progressBar.setVisibility(0);
    this.activity.progressBar.setProgress(paramInt);
    // 100 means the page is done, so the bar is hidden again. Every earlier value re-shows it.
    if (paramInt == 100)
      this.activity.progressBar.setVisibility(8);
  }
}
