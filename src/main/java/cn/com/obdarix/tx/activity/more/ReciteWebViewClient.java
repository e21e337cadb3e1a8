package cn.com.obdarix.tx.activity.more;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps link navigation inside this WebView.
 */
final class ReciteWebViewClient extends WebViewClient
{
  final TXMoreReciteOrDoWebActivity activity;

  ReciteWebViewClient(TXMoreReciteOrDoWebActivity paramTXMoreReciteOrDoWebActivity)
  {
    this.activity = paramTXMoreReciteOrDoWebActivity;
  }

  ReciteWebViewClient(TXMoreReciteOrDoWebActivity paramTXMoreReciteOrDoWebActivity, byte paramByte)
  {
    this(paramTXMoreReciteOrDoWebActivity);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    paramWebView.loadUrl(paramString);
    // Returning true after loading the URL here stops the system from handing it to another app.
    return true;
  }
}
