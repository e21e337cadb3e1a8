/*
 * Makes the back control step back through the task web view's history and close the screen only
 * when no earlier page is left.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

final class TaskWebBackClickListener
  implements View.OnClickListener
{
  final TXMoreTaskWebActivity activity;

  TaskWebBackClickListener(TXMoreTaskWebActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.activity.webView.canGoBack())
      this.activity.webView.goBack();
    else
      this.activity.finish();
  }
}
