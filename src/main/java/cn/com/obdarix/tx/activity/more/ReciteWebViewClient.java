/*
 * Keeps link navigation inside the recite web view instead of passing URLs to another app.
 */
package cn.com.obdarix.tx.activity.more;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ReciteWebViewClient extends WebViewClient
{
  final TXMoreReciteOrDoWebActivity activity;

  ReciteWebViewClient(TXMoreReciteOrDoWebActivity activity)
  {
    this.activity = activity;
  }

  ReciteWebViewClient(TXMoreReciteOrDoWebActivity activity, byte unused)
  {
    this(activity);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    // Loading the URL here and returning true stops the WebView from going on with the original
    // load.
    view.loadUrl(url);
    return true;
  }
}
