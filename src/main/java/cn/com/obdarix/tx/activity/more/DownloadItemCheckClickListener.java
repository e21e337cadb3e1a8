/*
 * Toggles one finished download's checked flag when its row checkbox is tapped, then refreshes the
 * detail adapter so the checkbox is redrawn from the task.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

import cn.com.obdarix.tx.utils.download.DownloadTask;

final class DownloadItemCheckClickListener
  implements View.OnClickListener
{
  final DownloadItemBinder2 owner;
  final DownloadTask item;

  DownloadItemCheckClickListener(DownloadItemBinder2 binder, DownloadTask task)
  {
    this.owner = binder;
    this.item = task;
  }

  @Override
  public final void onClick(View view)
  {
    this.item.setChecked(!this.item.isChecked());
    this.owner.activity.adapter.notifyDataSetChanged();
  }
}
