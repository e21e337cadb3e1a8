package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.bean.TaskItem;

/**
 * The tapped view's tag must hold the TaskItem.
 */
final class TaskItemClickListener
  implements View.OnClickListener
{
  final TXMoreTaskActivity activity;

  TaskItemClickListener(TXMoreTaskActivity paramTXMoreTaskActivity)
  {
    this.activity = paramTXMoreTaskActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    TaskItem localTaskItem = (TaskItem)paramView.getTag();
    Intent localIntent;
    // Type 2 opens the user info screen and calls openTXPush first. Every other type opens the
    // task's own URL in the web view.
    if (localTaskItem.getType() == 2)
    {
      localIntent = new Intent(this.activity, TXMoreUserInfoActivity.class);
      localIntent.putExtra("intentboolean", true);
      this.activity.openTXPush();
    }
    else
    {
      localIntent = new Intent(this.activity, TXMoreTaskWebActivity.class);
      localIntent.putExtra("params1", localTaskItem.getUrl());
    }
    this.activity.startActivity(localIntent);
  }
}
