/*
 * Builds and drives the row for a downloadable lesson node. createNodeView fills the fields that
 * the package's listeners share: lesson, progressView, downloadTask, id, title, file suffix and
 * type. It also restores the download look from any task DownloadManager already holds for the
 * lesson and attaches LessonNodeClickListener. The click and confirm listeners,
 * DownloadUrlCallback and LessonDownloadListener then read and change those fields, so none of
 * them may run before createNodeView.
 */
package cn.com.obdarix.tx.lessontree;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.TXNewLessonDataBean;
import cn.com.obdarix.tx.bean.TreeNode;
import cn.com.obdarix.tx.bean.TreeNode.BaseNodeViewHolder;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;
import cn.com.obdarix.tx.views.circleprogress.MasterLayout;

public final class LessonNodeViewHolder extends BaseNodeViewHolder {
	private ImageView statusIcon;
	MasterLayout progressView;
	private TextView gangLabel;
	TXNewLessonDataBean lesson;
	DownloadTask downloadTask;
	
	String lessonId;
	String lessonTitle;
	/**
	 * Suffix and type go into the download file name and the task. createNodeView changes them
	 * only for "ppt", so every other lesson type keeps these values.
	 */
	String fileSuffix = ".mp4";
	String fileType = "video"; // "video" or "ppt"
	private boolean ganged;
	
	/**
	 * Computed once when the class loads; DownloadUrlCallback saves lesson files here and checks
	 * file names against it.
	 */
	static final String downloadDir = Environment.getExternalStorageDirectory().getPath() + "/download";

	/**
	 * Built with the holder, so the dialog listeners act on this row's current fields.
	 */
	DialogInterface.OnClickListener downloadConfirmListener = new DownloadConfirmListener(this);
	DialogInterface.OnClickListener studyRecordListener = new StudyRecordListener(this);

	public LessonNodeViewHolder(Context context, boolean ganged) {
        super(context);
		this.ganged = ganged;
	}
	
	/**
	 * Called both for a task found while building the row and for a task just created by
	 * DownloadUrlCallback, so events from either reach this row.
	 */
	public void registerDownload(DownloadTask task) {
		DownloadManager.getInstance().registerListener(task, new LessonDownloadListener(this, task));
	}

	@Override
	public View createNodeView(TreeNode n, Object value) {
		TXNewLessonDataBean vo = (TXNewLessonDataBean) value;
		LayoutInflater mInflater = LayoutInflater.from(context);
		View rootView = mInflater.inflate(R.layout.file_section, null, false);
		// Stored before the lookups and listener set-up below, since they all read lesson.
		lesson = vo;
		progressView = (MasterLayout)rootView.findViewById(R.id.file_section_progress);
		statusIcon = (ImageView)rootView.findViewById(R.id.file_section_icon);
		gangLabel = (TextView)rootView.findViewById(R.id.gang_lable);
		LinearLayout section = (LinearLayout) rootView.findViewById(R.id.section);
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE); 
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) section.getLayoutParams();
		lp.width = wm.getDefaultDisplay().getWidth();
		rootView.setLayoutParams(lp);
		
		TextView file_section_tv_title = (TextView) rootView.findViewById(R.id.file_section_tv);
		file_section_tv_title.setText(lesson.getTitle());
		
		TextView file_section_tv_type = (TextView) rootView.findViewById(R.id.file_section_type);
		lessonId = lesson.getId();
		lessonTitle = lesson.getTitle();
		
		// A lesson marked read (1) gets the selected status icon; any other value clears it.
		if(lesson.getIsReaded() == 1) {
			statusIcon.setSelected(true);
		} else {
			statusIcon.setSelected(false);
		}
		
		// The lesson id is the task key. An existing task brings back its state and progress; for
		// example, a paused task at 300 of 1200 bytes shows 25 percent.
		downloadTask = DownloadManager.getInstance().findTaskById(lesson.getId());
		if (downloadTask != null) {
			this.registerDownload(downloadTask);
			switch (downloadTask.getState()) {
				case INITIALIZE:
					progressView.state = 2;
					progressView.showResume();
					break;
				case DOWNLOADING:
					progressView.state = 2;
					progressView.showProgress();
					progressView.progressView.setProgress((int) (Float.parseFloat(downloadTask.getDownloadedSize() + "") / Float.parseFloat(downloadTask.totalSize + "") * 100));
					break;
				case PAUSE:
					progressView.state = 2;
					progressView.showReady();
					progressView.progressView.setProgress((int) (Float.parseFloat(downloadTask.getDownloadedSize() + "") / Float.parseFloat(downloadTask.totalSize + "") * 100));
					break;
				case FAILED:
					progressView.state = 2;
					progressView.showFailed();
					break;
				// Only a finished task sets state 3, and a tap on it leaves the task unchanged.
				case FINISHED:
					progressView.state = 3;
					progressView.showFinished();
					break;
				default:
					break;
			}
		}
		
		String type = lesson.getType();
		switch (type) {
		case "video":
			file_section_tv_type.setText("【视频】");
			fileSuffix = ".mp4";
			fileType = "video";
			break;
		case "word":
			file_section_tv_type.setText("【文档】");
			break;
		case "ppt":
			file_section_tv_type.setText("【PPT】");
			fileSuffix = ".zip";
			fileType = "ppt";
			break;
		case "text":
			file_section_tv_type.setText("【文档】");
			break;
		case "url":
			file_section_tv_type.setText("【文档】");
			break;
		default:
			file_section_tv_type.setText("【其他】");
			break;
		}
		
		// 0 hides the download control and 1 shows it; any other value keeps the layout's default
		// visibility.
		switch (lesson.getCanDownload()) {
		case 0:
			progressView.setVisibility(View.GONE);
			break;
		case 1:
			progressView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		progressView.setOnClickListener(new LessonNodeClickListener(this));
		return rootView;
	}

	@Override
	public void setGang(boolean gang) {
		if (gang) {
			gangLabel.setVisibility(View.VISIBLE);
		} else {
			gangLabel.setVisibility(View.GONE);
		}
	}

	@Override
	public void setGreen(boolean green) {
		statusIcon.setSelected(green);
	}

}
