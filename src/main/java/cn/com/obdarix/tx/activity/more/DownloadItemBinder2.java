package cn.com.obdarix.tx.activity.more;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.com.obdarix.tx.utils.FileUtils;
import cn.com.obdarix.tx.utils.download.DownloadTask;
import cn.com.obdarix.tx.views.adapter.OnItemClickListener;
import cn.com.obdarix.tx.R;

/**
 * Binds a finished-file row: type label, title, size and a check box that appears only in edit
 * mode.
 */
final class DownloadItemBinder2
  implements OnItemClickListener
{
  final TXDownloadManageerListDetailActivity activity;

  DownloadItemBinder2(TXDownloadManageerListDetailActivity paramTXDownloadManageerListDetailActivity)
  {
    this.activity = paramTXDownloadManageerListDetailActivity;
  }

  @Override
  public final void onItemClick(View paramView, int paramInt)
  {
    TextView localTextView2 = (TextView)paramView.findViewById(R.id.name_view_01c1);
    TextView localTextView3 = (TextView)paramView.findViewById(R.id.status_view);
    ((TextView)paramView.findViewById(R.id.title_view_01c0)).setText(FileUtils.getTypeLabel(this.activity.finishedFiles.get(paramInt).getFileType()));
    localTextView2.setText(this.activity.finishedFiles.get(paramInt).getTitle());
    localTextView3.setText(TXDownloadManageerListDetailActivity.formatSize(this.activity.finishedFiles.get(paramInt).totalSize));
    CheckBox localCheckBox = (CheckBox)paramView.findViewById(R.id.check_box);
    // GONE outside edit mode, so rows take no space for a box they cannot use.
    if (this.activity.bottomBar.getVisibility() == 8)
      localCheckBox.setVisibility(8);
    else
      localCheckBox.setVisibility(0);
    DownloadTask localDownloadTask2 = this.activity.finishedFiles.get(paramInt);
    // The check state is shown through the view's selected state, read from the task on every
    // bind.
    localCheckBox.setSelected(localDownloadTask2.isChecked());
    // A new listener is set on each bind because recycled rows must point at the task now at this
    // position.
    localCheckBox.setOnClickListener(new DownloadItemCheckClickListener(this, localDownloadTask2));
  }
}
