/*
 * Toggles the slide viewer's control bar on each message with code 1000010, and updates the page
 * counter only when the bar is shown.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class PptPageHandler extends Handler
{
  final TxShowPPTViewer activity;

  PptPageHandler(TxShowPPTViewer activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    if ((msg != null) && (msg.what == 1000010))
    {
      // arg1 + 1 is computed before the string join, so arg1 = 2 and arg2 = 10 give "3/10".
      String str = msg.arg1 + 1 + "/" + msg.arg2;
      // 4 is View.INVISIBLE and 0 is View.VISIBLE; a bar that is GONE matches neither branch and
      // stays hidden.
      if (this.activity.controlLayout.getVisibility() == 4)
      {
        this.activity.controlLayout.setVisibility(View.VISIBLE);
        if (this.activity.pageText != null)
          this.activity.pageText.setText(str);
      }
      else if (this.activity.controlLayout.getVisibility() == 0)
      {
        this.activity.controlLayout.setVisibility(View.INVISIBLE);
      }
    }
    super.handleMessage(msg);
  }
}
