/*
 * Does the same toggle as ToggleCheckBoxListener: flips the DownloadManageListBean's checked flag
 * when its row control is tapped, then refreshes the owning activity's adapter.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

import cn.com.obdarix.tx.bean.DownloadManageListBean;

final class ToggleItemCheckListener implements View.OnClickListener {
  final DownloadItemBinder adapter;
  final DownloadManageListBean item;

  ToggleItemCheckListener(DownloadItemBinder downloaditembinder, DownloadManageListBean downloadmanagelistbean)
  {
    this.adapter = downloaditembinder;
    this.item = downloadmanagelistbean;
  }

  @Override
  public final void onClick(View view)
  {
    this.item.setCheck(!this.item.isCheck());
    this.adapter.activity.adapter.notifyDataSetChanged();
  }
}
