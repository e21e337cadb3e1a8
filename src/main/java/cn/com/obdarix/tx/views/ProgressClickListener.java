/*
 * Handles taps on a file row's progress widget; progressView.state 1 counts as not yet started.
 * From state 1 it takes a stored task for the file's URL or builds a new one, adds it to the
 * manager, attaches a listener and moves the widget to state 2. In any other state it acts on the
 * task's DownloadState: it pauses a running task, resumes a paused one, restarts a failed one from
 * zero or opens a finished file.
 */
package cn.com.obdarix.tx.views;

import android.view.View;

import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class ProgressClickListener implements View.OnClickListener {
  final WorkFileItemView owner;

  ProgressClickListener(WorkFileItemView workFileItemView) {
    this.owner = workFileItemView;
  }

  @Override
  public final void onClick(View v) {
    // 初始状态
    if (owner.progressView.state == 1) {
      DownloadManager.getInstance();
      // A task already stored for the same URL is picked up before a new one is built.
      owner.task = DownloadManager.findTask(owner.workBean.getUrl());
      if (owner.task == null) {
        switch (owner.fileType) {
          case 1:
            // The file name is the item name plus the URL's extension: name Report and URL
            // …/a.docx give Report.docx. A URL without a dot makes lastIndexOf return -1, so the
            // whole URL becomes the extension. fileType picks the tag strings; for any fileType
            // other than 1 or 2 no task is built and owner.task stays null.
            owner.task = new DownloadTask(owner.workBean.getUrl(),
                AppConfig.downloadDir, owner.workBean.getName()
                + "."
                + owner.workBean.getUrl().substring(
                owner.workBean.getUrl().lastIndexOf(".")
                    + 1),
                owner.folderName + "-" + owner.workBean.getName(),
                "homework_download",
                "", WorkFileItemView.getFileType(owner.workBean.getUrl()) + "",
                "homework",
                "\u4f5c\u4e1a");
            break;
          case 2:
            owner.task = new DownloadTask(owner.workBean.getUrl(),
                AppConfig.downloadDir, owner.workBean.getName()
                + "."
                + owner.workBean.getUrl().substring(
                owner.workBean.getUrl().lastIndexOf(".")
                    + 1),
                owner.folderName + "-" + owner.workBean.getName(),
                "message_download",
                "", WorkFileItemView.getFileType(owner.workBean.getUrl()) + "",
                "workmessage",
                "\u901a\u77e5");
            break;
        }
      }

      // The task is added to the manager, then startDownload attaches a DownloadStatusListener to
      // it. Setting state 2 sends later taps to the DownloadState switch below.
      DownloadManager.getInstance().addTask(owner.task);
      owner.startDownload(owner.task);
      owner.progressView.showResume();
      owner.progressView.state = 2;
    } else {
      if (owner.task != null) {
        switch (owner.task.getState()) {
          case PAUSE:
            DownloadManager.getInstance().resumeTask(owner.task);
            // A resumed task is marked INITIALIZE, which the next tap handles like DOWNLOADING and
            // pauses.
            owner.task.setState(DownloadState.INITIALIZE);
            owner.progressView.showResume();
            break;
          case DOWNLOADING:
          case INITIALIZE:
            DownloadManager.getInstance().pauseTask(owner.task);
            owner.task.setState(DownloadState.PAUSE);
            owner.progressView.showReady();
            break;
          case FAILED:
            DownloadManager.getInstance();
            // A failed download restarts from zero. The partial file is deleted and the downloaded
            // size is reset and saved. The task is then resumed if the manager still holds it, or
            // added again if not.
            DownloadManager.deleteTaskFile(owner.task);

            owner.task.setDownloadedSize(0L);
            DownloadManager.getInstance();
            DownloadManager.saveTask(owner.task);
            if (DownloadManager.getInstance().containsTask(owner.task)) {
              DownloadManager.getInstance().resumeTask(owner.task);
            } else {
              DownloadManager.getInstance().addTask(owner.task);
            }
            owner.progressView.showResume();
            owner.progressView.state = 2;
            break;
          case FINISHED:
            // A finished task opens its file, the same way OpenFileClickListener does for the row.
            CommonUiUtils.openAttachment(owner.task.getSavePath() + "/"
                + owner.task.getFileName(),
                (OBLServiceMainActivity) owner.context, owner.task.getFileType());
            break;
        }
        // Whatever the state, the task is saved after the switch, so the PAUSE or INITIALIZE set
        // above is persisted.
        DownloadManager.getInstance();
        DownloadManager.saveTask(owner.task);
      }
    }
  }
}
