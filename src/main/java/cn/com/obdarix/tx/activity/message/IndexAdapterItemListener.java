package cn.com.obdarix.tx.activity.message;

import android.view.View;

import cn.com.obdarix.tx.views.adapter.ViewBinder;

final class IndexAdapterItemListener
  implements ViewBinder
{
  final TxMessageIndexActivity activity;

  IndexAdapterItemListener(TxMessageIndexActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Adds no per-row binding; rows depend on the adapter alone.
   */
  public final void bindView(View view, int position)
  {
  }
}
