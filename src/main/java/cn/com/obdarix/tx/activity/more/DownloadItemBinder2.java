/*
 * Fills one row of the finished-downloads list with the type label, title and formatted size of
 * the matching finishedFiles entry. The row's checkbox shows only in edit mode and mirrors the
 * task's checked flag. Tapping the checkbox toggles that flag through
 * DownloadItemCheckClickListener.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.obdarix.tx.utils.FileUtils;
import cn.com.obdarix.tx.utils.download.DownloadTask;
import cn.com.obdarix.tx.views.adapter.OnItemClickListener;
import cn.com.obdarix.tx.R;

final class DownloadItemBinder2
  implements OnItemClickListener
{
  final TXDownloadManageerListDetailActivity activity;

  DownloadItemBinder2(TXDownloadManageerListDetailActivity detailActivity)
  {
    this.activity = detailActivity;
  }

  @Override
  public final void onItemClick(View view, int position)
  {
    TextView nameView = (TextView)view.findViewById(R.id.name_view_01c1);
    TextView statusView = (TextView)view.findViewById(R.id.status_view);
    ((TextView)view.findViewById(R.id.title_view_01c0)).setText(FileUtils.getTypeLabel(this.activity.finishedFiles.get(position).getFileType()));
    nameView.setText(this.activity.finishedFiles.get(position).getTitle());
    statusView.setText(TXDownloadManageerListDetailActivity.formatSize(this.activity.finishedFiles.get(position).totalSize));
    CheckBox checkBox = (CheckBox)view.findViewById(R.id.check_box);
    // 8 is View.GONE: outside edit mode the checkbox is hidden.
    if (this.activity.bottomBar.getVisibility() == 8)
      checkBox.setVisibility(View.GONE);
    else
      checkBox.setVisibility(View.VISIBLE);
    DownloadTask task = this.activity.finishedFiles.get(position);
    // The selected state, not the checked state, carries the flag, the same way as selectAllBox in
    // EditModeClickListener.
    checkBox.setSelected(task.isChecked());
    // A new listener on each bind captures this row's task, so a recycled row view toggles the
    // right item.
    checkBox.setOnClickListener(new DownloadItemCheckClickListener(this, task));
  }
}
