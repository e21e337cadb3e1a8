/*
 * Adapts DownloadTask objects to rows showing the title, a downloaded-over-total size, a
 * MasterLayout progress control and an edit checkbox. Rows are recycled through TaskViewHolder,
 * which attaches itself as the row tag. TaskActionClickListener and TaskCheckClickListener receive
 * this adapter and change its tasks or checkedStates, then call notifyDataSetChanged to redraw.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.utils.FileUtils;
import cn.com.obdarix.tx.utils.download.DownloadTask;

import java.util.HashMap;
import java.util.List;

/**
 * 下载内容的本地展示
 */
@SuppressLint("InflateParams")
public final class DownloadTaskAdapter extends BaseAdapter {

	/**
	 * Reassigned on every getView call, so it only refers to the row most recently bound.
	 */
	TaskViewHolder holder = null;
	Context context;
	List<DownloadTask> tasks;
	HashMap<Integer, Boolean> checkedStates;
	private boolean editMode = false;

	public DownloadTaskAdapter(Context context, List<DownloadTask> tasks) {
		this.context = context;
		this.tasks = tasks;
		// Keyed by position and filled only by TaskCheckClickListener. A position with no entry is
		// treated as unchecked.
		checkedStates = new HashMap<>();
	}

	public HashMap<Integer, Boolean> getCheckedStates() {
		return checkedStates;
	}

	public void setTasks(List<DownloadTask> tasks) {
		this.tasks = tasks;
		notifyDataSetChanged();
	}

	public void setEditMode(boolean editMode) {
		// Does not redraw by itself, so callers need notifyDataSetChanged for the change to show.
		this.editMode = editMode;
	}

	@Override
	public int getCount() {
		return this.tasks.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.tasks.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.tx_action_item_xialistview, null);
			holder = new TaskViewHolder(this, convertView);
		} else {
			holder = (TaskViewHolder) convertView.getTag();
		}
		DownloadTask task = tasks.get(position);
		holder.titleView.setText(FileUtils.getFileName(task.getUrl()));

		long nowSize = task.getDownloadedSize();
		long totalSize = task.totalSize;
		// Negative sizes are shown as zero.
		if (nowSize < 0) {
			nowSize = 0;
		}
		if (totalSize < 0) {
			totalSize = 0;
		}

		StringBuilder builder = new StringBuilder(50);

		// Values under 1 MB are shown in KB. For example, 512000 bytes is 0.49 MB, so the text is
		// "500.00 KB / ", while 3145728 bytes gives "3.00 MB ".
		float files_f = ((float) nowSize / 1024) / 1024;/*
														 * 将字节数换算为具体的KB
														 * /MB单位
														 */
		if (files_f < 1) {
			builder.append(String.format("%1$.2f KB / ", ((float) nowSize / 1024)));
		} else {
			builder.append(String.format("%1$.2f MB / ", files_f));
		}

		files_f = ((float) totalSize / 1024) / 1024; /* 同理，将文件总字节数换成具体的KB/MB单位 */
		if (files_f < 1) {
			builder.append(String.format("%1$.2f KB ", ((float) totalSize / 1024)));
		} else
			builder.append(String.format("%1$.2f MB ", files_f));

		holder.statusView.setText(builder.toString());

		// Resets the progress view to its idle look first, because a recycled row may carry the
		// previous task's state. A state the switch does not list keeps this look.
		holder.progressView.progressView.setProgress(0);
		holder.progressView.state = 2;
		holder.progressView.showResume();

		switch (task.getState()) {
		case INITIALIZE:
			holder.progressView.state = 2;
			holder.progressView.showResume();
			break;
		case PAUSE:
			holder.progressView.state = 2;
			holder.progressView.showReady();
			// Percent = downloaded / total * 100, so 25 of 100 bytes gives 25. With a total of 0,
			// the float result is NaN or infinite before the int cast.
			holder.progressView.progressView.setProgress((int) (Float.parseFloat("" + task.getDownloadedSize()) / Float.parseFloat("" + task.totalSize) * 100));
			break;
		case DOWNLOADING:
			holder.progressView.state = 2;
			holder.progressView.showProgress();
			holder.progressView.progressView.setProgress((int) (Float.parseFloat("" + task.getDownloadedSize()) / Float.parseFloat("" + task.totalSize) * 100));
			break;
		case FAILED:
			holder.progressView.state = 2;
			holder.progressView.showFailed();
			// Replaces the size text that was set above.
			holder.statusView.setText("下载失败");
			break;
		default:
			break;
		}

		// While editing, the progress control is disabled, so taps go only to the checkbox.
		if (editMode) { // 如果現在界面打開了
			holder.checkBox.setVisibility(View.VISIBLE);
			holder.progressView.setEnabled(false);
		} else {
			holder.checkBox.setVisibility(View.GONE); // 設置編輯框顯示不顯示
			holder.progressView.setEnabled(true);
		}
		// Shows the stored selection, with no entry meaning not selected.
		if (checkedStates.get(position) != null) {
			holder.checkBox.setSelected(checkedStates.get(position));
		} else {
			holder.checkBox.setSelected(false);
		}

		// New listeners are made on every bind, so each one carries the task and position
		// currently in this row.
		holder.progressView.setOnClickListener(new TaskActionClickListener(this, task, position));
		holder.checkBox.setOnClickListener(new TaskCheckClickListener(this, position));

		try {
			// Shows the title up to the first "&". If this throws, for example on a null title,
			// the file name is shown instead.
			holder.nameView.setText(task.getTitle().split("&")[0]);
		} catch (Exception e) {
			holder.nameView.setText(task.getFileName() + "");
		}

		return convertView;
	}

}
