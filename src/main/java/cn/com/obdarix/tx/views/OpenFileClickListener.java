/*
 * Row-level click handler for a work file. It opens the file only when the row has a task in state
 * FINISHED, and does nothing otherwise. The path is savePath + "/" + fileName, so dir and a.pdf
 * give dir/a.pdf. The context must be an OBLServiceMainActivity for the cast.
 */
package cn.com.obdarix.tx.views;

import android.view.View;

import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.download.DownloadState;

final class OpenFileClickListener implements View.OnClickListener {
  final WorkFileItemView owner;

  OpenFileClickListener(WorkFileItemView workFileItemView) {
    this.owner = workFileItemView;
  }

  @Override
  public final void onClick(View v) {
    // 如果已经下载完成，则打开文件
    if (owner.task != null && owner.task.getState() == DownloadState.FINISHED)
      CommonUiUtils.openAttachment(
          owner.task.getSavePath() + "/" + owner.task.getFileName(),
          (OBLServiceMainActivity) owner.context, owner.task.getFileType());
  }
}
