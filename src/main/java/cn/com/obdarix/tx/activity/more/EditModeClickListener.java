/*
 * Switches edit mode on the detail screen by showing or hiding the bottom bar and changing the
 * button text. Leaving edit mode clears every task's checked flag and the select-all box, so the
 * next session starts with nothing selected.
 */
package cn.com.obdarix.tx.activity.more;

import android.view.View;
import android.widget.TextView;

final class EditModeClickListener
  implements View.OnClickListener
{
  final TXDownloadManageerListDetailActivity activity;

  EditModeClickListener(TXDownloadManageerListDetailActivity detailActivity)
  {
    this.activity = detailActivity;
  }

  @Override
  public final void onClick(View view)
  {
    // 8 is View.GONE: the bar is hidden, so this tap enters edit mode.
    if (this.activity.bottomBar.getVisibility() == 8)
    {
      this.activity.bottomBar.setVisibility(View.VISIBLE);
      ((TextView)view).setText("完成");
    }
    else
    {
      this.activity.bottomBar.setVisibility(View.GONE);
      ((TextView)view).setText("编辑");
      for (int i = 0; i < this.activity.finishedFiles.size(); i++)
        this.activity.finishedFiles.get(i).setChecked(false);
      this.activity.selectAllBox.setSelected(false);
    }
    // The adapter can still be null if the list has not been built, so the refresh is guarded.
    if (this.activity.adapter != null)
      this.activity.adapter.notifyDataSetChanged();
  }
}
