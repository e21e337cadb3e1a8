package cn.com.obdarix.tx.activity.more;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows load progress for the task page and hides the bar at 100.
 */
final class TaskWebChromeClient extends WebChromeClient
{
  final TXMoreTaskWebActivity activity;

  TaskWebChromeClient(TXMoreTaskWebActivity paramTXMoreTaskWebActivity)
  {
    this.activity = paramTXMoreTaskWebActivity;
  }

  /**
   * The byte argument is ignored. This constructor only forwards to the private one.
   */
  TaskWebChromeClient(TXMoreTaskWebActivity paramTXMoreTaskWebActivity, byte paramByte)
  {
    this(paramTXMoreTaskWebActivity);
  }

  @Override
  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    this.activity.progressBar.setVisibility(0);
    this.activity.progressBar.setProgress(paramInt);
    if (paramInt == 100)
      this.activity.progressBar.setVisibility(8);
  }
}
