package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.bean.DownloadManageListBean;

/**
 * Row taps open the course detail in normal mode and toggle selection in edit mode.
 */
final class DownloadListItemClickListener
  implements AdapterView.OnItemClickListener
{
  final TXDownloadManageerListActivity activity;

  DownloadListItemClickListener(TXDownloadManageerListActivity paramTXDownloadManageerListActivity)
  {
    this.activity = paramTXDownloadManageerListActivity;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // ListView positions count header views, so they are subtracted first. With one header,
    // position 1 maps to courseBeans index 0.
    DownloadManageListBean localDownloadManageListBean = this.activity.courseBeans.get(paramInt - this.activity.downloadList.getHeaderViewsCount());
    // A GONE (8) bottom bar means edit mode is off.
    if (this.activity.bottomBar.getVisibility() == 8)
    {
      Intent localIntent = new Intent(this.activity, TXDownloadManageerListDetailActivity.class);
      localIntent.putExtra("courseId", localDownloadManageListBean.getCourseId());
      localIntent.putExtra("courseName", localDownloadManageListBean.getCourseName());
      this.activity.startActivity(localIntent);
    }
    else
    {
      // In edit mode a tap only marks the row for a bulk action and never navigates.
      localDownloadManageListBean.setCheck(!localDownloadManageListBean.isCheck());
      this.activity.adapter.notifyDataSetChanged();
    }
  }
}
