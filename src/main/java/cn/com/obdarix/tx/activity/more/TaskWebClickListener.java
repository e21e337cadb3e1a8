package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

/**
 * Opens the task web page at a fixed address passed under "params1".
 */
final class TaskWebClickListener
  implements View.OnClickListener
{
  final TXMoreTaskActivity activity;

  TaskWebClickListener(TXMoreTaskActivity paramTXMoreTaskActivity)
  {
    this.activity = paramTXMoreTaskActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, TXMoreTaskWebActivity.class);
    localIntent.putExtra("params1", "http://app.example/apphtml/view1.html");
    this.activity.startActivity(localIntent);
  }
}
