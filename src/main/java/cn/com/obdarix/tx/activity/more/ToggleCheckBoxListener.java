/*
 * Flips a course's checked flag when its checkbox in a DownloadItemBinder row is tapped, then
 * redraws the owning activity's list through its adapter.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;

import cn.com.obdarix.tx.bean.DownloadManageListBean;

final class ToggleCheckBoxListener
  implements View.OnClickListener
{
  final DownloadItemBinder adapter;
  final DownloadManageListBean item;

  ToggleCheckBoxListener(DownloadItemBinder binder, DownloadManageListBean bean)
  {
    this.adapter = binder;
    this.item = bean;
  }

  @Override
  public final void onClick(View view)
  {
    this.item.setCheck(!this.item.isCheck());
    this.adapter.activity.adapter.notifyDataSetChanged();
  }
}
