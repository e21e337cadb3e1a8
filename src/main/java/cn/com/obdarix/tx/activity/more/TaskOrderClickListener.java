package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.shop.OrderListActivity;

/**
 * Opens the order list with true passed under "params1".
 */
final class TaskOrderClickListener
  implements View.OnClickListener
{
  final TXMoreTaskActivity activity;

  TaskOrderClickListener(TXMoreTaskActivity paramTXMoreTaskActivity)
  {
    this.activity = paramTXMoreTaskActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, OrderListActivity.class);
    localIntent.putExtra("params1", true);
    this.activity.startActivity(localIntent);
  }
}
