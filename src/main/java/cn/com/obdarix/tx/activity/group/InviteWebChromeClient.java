package cn.com.obdarix.tx.activity.group;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class InviteWebChromeClient extends WebChromeClient
{
  final InviteClassmateActivity activity;

  InviteWebChromeClient(InviteClassmateActivity paramInviteClassmateActivity)
  {
    this.activity = paramInviteClassmateActivity;
  }

  InviteWebChromeClient(InviteClassmateActivity paramInviteClassmateActivity, byte paramByte)
  {
    this(paramInviteClassmateActivity);
  }

  @Override
  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    // The loading progress is dismissed only at 100 percent. Any lower progress value leaves it
    // showing.
    if (paramInt == 100)
      this.activity.cancelLoadingProgress();
  }
}
