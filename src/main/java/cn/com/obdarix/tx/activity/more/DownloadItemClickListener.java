/*
 * Opens TXDownloadManageerListDetailActivity for the bean's course, passing its id and name as the
 * "courseId" and "courseName" extras; DownloadItemBinder installs it on rows outside edit mode.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.view.View;

import cn.com.obdarix.tx.bean.DownloadManageListBean;

final class DownloadItemClickListener implements View.OnClickListener {
	final DownloadItemBinder owner;
	final DownloadManageListBean bean;

	DownloadItemClickListener(DownloadItemBinder r, DownloadManageListBean bean) {
		this.owner = r;
		this.bean = bean;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.activity, TXDownloadManageerListDetailActivity.class);// 创建意图，用于页面跳转
		intent.putExtra("courseId", bean.getCourseId());
		intent.putExtra("courseName", bean.getCourseName());
		owner.activity.startActivity(intent);
	}
}
