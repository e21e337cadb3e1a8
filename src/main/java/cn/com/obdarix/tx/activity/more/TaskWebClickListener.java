/*
 * Opens the task web screen on a fixed page, passing its address in "params1", the same extra
 * TaskItemClickListener uses for item URLs.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

final class TaskWebClickListener
  implements View.OnClickListener
{
  final TXMoreTaskActivity activity;

  TaskWebClickListener(TXMoreTaskActivity taskActivity)
  {
    this.activity = taskActivity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, TXMoreTaskWebActivity.class);
    intent.putExtra("params1", "http://app.example/apphtml/view1.html");
    this.activity.startActivity(intent);
  }
}
