/*
 * Builds one file row: name, size, an icon chosen from the URL extension, and a MasterLayout
 * progress widget. On construction it looks up any stored DownloadTask for the URL, attaches a
 * DownloadStatusListener and puts the widget into the matching state and progress. With no stored
 * task the widget stays as the layout created it. Clicks go to OpenFileClickListener and
 * ProgressClickListener, which, like the download listener, read and write this row's
 * package-visible fields.
 */
package cn.com.obdarix.tx.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.TXTeacherWorkFileEntityBean;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;
import cn.com.obdarix.tx.views.circleprogress.MasterLayout;

public final class WorkFileItemView {

  private View view;
  String folderName;
  private TextView nameView;
  private TextView sizeView;
  private ImageView iconView;
  Context context;
  /**
   * progressView.state is set to 2 once a task exists and to 3 when finished;
   * ProgressClickListener treats 1 as not yet started.
   */
  MasterLayout progressView;
  // 作业下载数据
  TXTeacherWorkFileEntityBean workBean;
  /**
   * Null until a stored task is found here or ProgressClickListener assigns one on a start tap.
   */
  DownloadTask task;
  int fileType;// 文件类型，1是作业文件，2是通知文件

  public WorkFileItemView(Context context,
                          TXTeacherWorkFileEntityBean workBean, String folderName,
                          int workFileType) {
    this.context = context;
    this.workBean = workBean;
    this.folderName = folderName;
    this.fileType = workFileType;
    this.view = ((OBLServiceMainActivity) context).getLayoutInflater()
        .inflate(R.layout.layout_workfileitem, null);
    nameView = (TextView) view.findViewById(R.id.file_name);
    sizeView = (TextView) view.findViewById(R.id.file_size);
    // 文件icon
    iconView = (ImageView) view.findViewById(R.id.img_file_item);
    // 进度条
    progressView = (MasterLayout) view.findViewById(R.id.masterLayout);
    // 点击打开文件
    view.setOnClickListener(new OpenFileClickListener(this));

    // Concatenating with "" turns a null name or size into the text "null".
    nameView.setText(workBean.getName() + "");
    sizeView.setText(workBean.getSize() + "");

    // Switches on the label from getFileType; any label not listed gets ic_other.
    switch (getFileType(workBean.getUrl())) {
      case "txt":
        iconView.setImageResource(R.drawable.ic_txt);
        break;
      case "word":
        iconView.setImageResource(R.drawable.ic_word);
        break;
      case "excel":
        iconView.setImageResource(R.drawable.ic_excel);
        break;
      case "pdf":
        iconView.setImageResource(R.drawable.ic_pdf);
        break;
      case "powerpoint":
        iconView.setImageResource(R.drawable.ic_ppt);
        break;
      default:
        iconView.setImageResource(R.drawable.ic_other);
        break;
    }

    // 下载状态
    DownloadManager.getInstance();
    task = DownloadManager.findTask(workBean.getUrl());
    if (task != null) {
      // The listener is attached before the state switch, so a task that is already running
      // reports to this new row.
      startDownload(task);
      switch (task.getState()) {
        case PAUSE:
          // The progress below is downloaded/total as floats times 100: 300 of 1200 gives 25. A
          // totalSize of 0 gives Infinity or NaN before the int cast.
          progressView.state = 2;
          progressView.showReady();
          // 更新进入条
          progressView.progressView.setProgress((int) (Float
              .parseFloat(task.getDownloadedSize() + "")
              / Float.parseFloat(task.totalSize + "") * 100));
          break;
        case DOWNLOADING:
          progressView.state = 2;
          progressView.showProgress();
          // 更新进入条
          progressView.progressView.setProgress((int) (Float
              .parseFloat(task.getDownloadedSize() + "")
              / Float.parseFloat(task.totalSize + "") * 100));
          break;
        case FAILED:
          // FAILED and INITIALIZE also set state 2, so the next tap goes to
          // ProgressClickListener's state switch instead of building a new task.
          progressView.state = 2;
          progressView.showFailed();
          break;
        case FINISHED:
          progressView.state = 3;
          progressView.showFinished();
          break;
        case INITIALIZE:
          progressView.state = 2;
          progressView.showResume();
          break;
      }
    }
    // 下载状态为初始状态时
    progressView.setOnClickListener(new ProgressClickListener(this)
    );
  }

  public final View getView() {
    return view;
  }

  /**
   * Each call attaches a new DownloadStatusListener for this row; the constructor and
   * ProgressClickListener both call it.
   */
  public final void startDownload(DownloadTask task) {
    DownloadManager.getInstance().registerListener(task, new DownloadStatusListener(this, task)
    );
  }

  /**
   * 根据文件的扩展名得到相应的文件类型
   */
  static String getFileType(String url) {
    // The extension is everything after the last dot and is matched case-sensitively, so a.DOCX
    // gives other. A URL without a dot compares the whole URL.
    String fileExt = url.substring(url.lastIndexOf(".") + 1);

    String fileType = "";

    switch (fileExt) {
      case "docx":
      case "doc":
        fileType = "word";
        break;
      case "pdf":
        fileType = "pdf";
        break;
      case "ppt":
      case "pptx":
        fileType = "powerpoint";
        break;
      case "txt":
        fileType = "txt";
        break;
      case "xls":
      case "xlsx":
        fileType = "excel";
        break;
      default:
        fileType = "other";
    }

    return fileType;
  }
}
