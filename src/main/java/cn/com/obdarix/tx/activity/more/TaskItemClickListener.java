/*
 * Routes a tap on a task entry by the TaskItem in the view's tag. Type 2 calls openTXPush and
 * opens the user info screen with intentboolean set; every other type opens the task web screen at
 * the item's URL.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.bean.TaskItem;

final class TaskItemClickListener
  implements View.OnClickListener
{
  final TXMoreTaskActivity activity;

  TaskItemClickListener(TXMoreTaskActivity taskActivity)
  {
    this.activity = taskActivity;
  }

  @Override
  public final void onClick(View view)
  {
    // The tag must be a TaskItem; a view without one fails at getType.
    TaskItem taskItem = (TaskItem)view.getTag();
    Intent intent;
    if (taskItem.getType() == 2)
    {
      intent = new Intent(this.activity, TXMoreUserInfoActivity.class);
      intent.putExtra("intentboolean", true);
      this.activity.openTXPush();
    }
    else
    {
      intent = new Intent(this.activity, TXMoreTaskWebActivity.class);
      intent.putExtra("params1", taskItem.getUrl());
    }
    this.activity.startActivity(intent);
  }
}
