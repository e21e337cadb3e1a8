/*
 * Opens the shop's order list with the boolean extra "params1" set to true. It does exactly what
 * TaskOrderClickListener does.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.activity.shop.OrderListActivity;

final class TaskOrderListClickListener
  implements View.OnClickListener
{
  final TXMoreTaskActivity activity;

  TaskOrderListClickListener(TXMoreTaskActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, OrderListActivity.class);
    intent.putExtra("params1", true);
    this.activity.startActivity(intent);
  }
}
