/*
 * WebView chrome client that hides the invite activity's loading progress once a page reports full
 * load.
 */
package cn.com.obdarix.tx.activity.group;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class InviteWebChromeClient extends WebChromeClient
{
  final InviteClassmateActivity activity;

  InviteWebChromeClient(InviteClassmateActivity activity)
  {
    this.activity = activity;
  }

  /**
   * The byte argument is ignored; this constructor only delegates.
   */
  InviteWebChromeClient(InviteClassmateActivity activity, byte unused)
  {
    this(activity);
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress)
  {
    // Progress runs from 0 to 100, so only the final report cancels the progress.
    if (newProgress == 100)
      this.activity.cancelLoadingProgress();
  }
}
