/*
 * Receives the adapter's item clicks for TxMessageIndexActivity, but onItemClick has an empty
 * body, so opening a directory comes from the activity's own ListView listener.
 */
package cn.com.obdarix.tx.activity.message;

import android.view.View;

import cn.com.obdarix.tx.views.adapter.OnItemClickListener;

final class IndexAdapterItemListener
  implements OnItemClickListener
{
  final TxMessageIndexActivity activity;

  IndexAdapterItemListener(TxMessageIndexActivity activity)
  {
    this.activity = activity;
  }

  public final void onItemClick(View view, int position)
  {
  }
}
