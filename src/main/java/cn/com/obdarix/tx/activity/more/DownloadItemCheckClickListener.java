package cn.com.obdarix.tx.activity.more;

import android.view.View;

import cn.com.obdarix.tx.utils.download.DownloadTask;

/**
 * Toggles one finished file's mark from its check box and redraws so the box reflects it.
 */
final class DownloadItemCheckClickListener
  implements View.OnClickListener
{
  final DownloadItemBinder2 owner;
  final DownloadTask item;

  DownloadItemCheckClickListener(DownloadItemBinder2 paramDownloadItemBinder2, DownloadTask paramDownloadTask)
  {
    this.owner = paramDownloadItemBinder2;
    this.item = paramDownloadTask;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.item.setChecked(!this.item.isChecked());
    // All rows redraw, which also refreshes any select-all display the adapter derives.
    this.owner.activity.adapter.notifyDataSetChanged();
  }
}
