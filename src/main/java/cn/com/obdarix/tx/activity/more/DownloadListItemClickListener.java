/*
 * Handles taps in the per-course download list. Outside edit mode it opens the detail screen for
 * that course, passing its id and name. In edit mode it toggles the course's checked flag and
 * redraws the list.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.bean.DownloadManageListBean;

final class DownloadListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TXDownloadManageerListActivity activity;

  DownloadListItemClickListener(TXDownloadManageerListActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // ListView positions count header rows, so with one header a tap at position 3 picks
    // courseBeans index 2.
    DownloadManageListBean bean = this.activity.courseBeans.get(position - this.activity.downloadList.getHeaderViewsCount());
    // 8 is View.GONE: the bottom bar is hidden, so edit mode is off.
    if (this.activity.bottomBar.getVisibility() == 8)
    {
      Intent intent = new Intent(this.activity, TXDownloadManageerListDetailActivity.class);
      intent.putExtra("courseId", bean.getCourseId());
      intent.putExtra("courseName", bean.getCourseName());
      this.activity.startActivity(intent);
    }
    else
    {
      bean.setCheck(!bean.isCheck());
      this.activity.adapter.notifyDataSetChanged();
    }
  }
}
