/*
 * Lists the downloadable lessons of a detail screen and shows each one's download state. For every
 * row, getView asks DownloadManager for a task with the item's URL. It then sets the progress bar,
 * button image and finished label from that task's state, and registers a DownloadProgressListener
 * so later progress reaches the row. Finally it attaches a DownloadClickListener, which starts,
 * pauses, resumes or restarts the download. The click listener reads the course, lesson and
 * section ids and the shared currentTask from this adapter, so the setters should be called before
 * any row is tapped.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.obdarix.download.DownloadDao;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.model.DownloadPointItem;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class LessonDownloadAdapter extends BaseAdapter {
	
	/**
	 * Holds the task from the latest lookup by getView or DownloadClickListener; each row bind and
	 * each click overwrites it.
	 */
	DownloadTask				currentTask;
	Context						context;
	public ArrayList<DownloadPointItem>	items;
	
	String						subjectId;
	String						courseId;
	String						lessonId;
	String						sectionId;
	private LayoutInflater		inflater;
	/**
	 * Computed once when the class loads, from the external storage root; DownloadClickListener
	 * writes every task it creates into this directory.
	 */
	static final String			downloadDir			= Environment.getExternalStorageDirectory().getPath() + "/download";
	
	DownloadDao					downloadCallback;
	
	public LessonDownloadAdapter(Context context, ArrayList<DownloadPointItem> items, String subjectId, DownloadDao downloadCallback) {
		this.items = items;
		this.context = context;
		this.subjectId = subjectId;
		this.downloadCallback = downloadCallback;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	public final void setCourseId(String courseId) {
		this.courseId = courseId;
	}
	
	public final void setLessonId(String lessonId) {
		this.lessonId = lessonId;
	}

	public final void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
	
	@Override
	public final int getCount() {
		return items.size();
	}
	
	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}
	
	@Override
	public final long getItemId(int position) {
		// The row ID is simply the list position.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is not reused, so the views captured
		// by a row's listeners belong to that bind alone.
		View downLoadLesson = LayoutInflater.from(context).inflate(R.layout.cn_open_tx_list_download_item, null);
		
		ProgressBar progressBar = (ProgressBar) downLoadLesson
				.findViewById(R.id.pbar);
		ImageView lessonPic = (ImageView) downLoadLesson
				.findViewById(R.id.lesson_image);
		ImageView lessonItem = (ImageView) downLoadLesson
				.findViewById(R.id.lesson_item);
		TextView lessonTitle = (TextView) downLoadLesson
				.findViewById(R.id.info);
		TextView downLoadFinished = (TextView) downLoadLesson
				.findViewById(R.id.finished);
		
		String item_title = items.get(position).getTitle();
		lessonTitle.setText(item_title);
		item_title = item_title.replace("/", "-");
		
		ImageLoader.getInstance().displayImage(items.get(position).getPicture(), lessonPic);

		// The tag keeps the position for DownloadClickListener, which reads it back as an Integer.
		lessonItem.setTag(position);
		
		// A null result means no download exists for this URL, so the row shows only its button.
		currentTask = DownloadManager.getInstance().findTask(items.get(position).getDownloadUrl());
		
		// Both views start hidden; the state switch below shows what each state needs.
		downLoadFinished.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		
		if (currentTask != null) {
			switch (currentTask.getState()) {
				// INITIALIZE and DOWNLOADING show the stop image because the download is active,
				// while PAUSE shows the start image. All three register a new listener for this
				// row's views.
				case INITIALIZE:
					downLoadFinished.setVisibility(View.GONE);
					lessonItem.setVisibility(View.VISIBLE);
					lessonItem.setImageResource(R.drawable.image_download_item_stop);
					DownloadManager.getInstance().registerListener(currentTask, new DownloadProgressListener(this, progressBar, downLoadFinished, lessonItem));
					progressBar.setVisibility(View.VISIBLE);
					break;
				case DOWNLOADING:
					downLoadFinished.setVisibility(View.GONE);
					lessonItem.setVisibility(View.VISIBLE);
					lessonItem.setImageResource(R.drawable.image_download_item_stop);
					DownloadManager.getInstance().registerListener(currentTask, new DownloadProgressListener(this, progressBar, downLoadFinished, lessonItem));
					progressBar.setVisibility(View.VISIBLE);
					// Uses the same float percentage as DownloadProgressRunnable, e.g. 1 MB of 4
					// MB gives 25; INITIALIZE leaves the bar at its starting value.
					progressBar.setProgress((int) ((Float.parseFloat("" + currentTask.getDownloadedSize())) / (Float.parseFloat("" + currentTask.totalSize)) * 100));
					break;
				case PAUSE:
					downLoadFinished.setVisibility(View.GONE);
					lessonItem.setVisibility(View.VISIBLE);
					lessonItem.setImageResource(R.drawable.image_download_item_start);
					DownloadManager.getInstance().registerListener(currentTask, new DownloadProgressListener(this, progressBar, downLoadFinished, lessonItem));
					progressBar.setVisibility(View.VISIBLE);
					progressBar.setProgress((int) ((Float.parseFloat("" + currentTask.getDownloadedSize())) / (Float.parseFloat("" + currentTask.totalSize)) * 100));
					break;
				// A finished download needs only the finished label, so the button is hidden and
				// no listener is registered.
				case FINISHED:
					downLoadFinished.setVisibility(View.VISIBLE);
					lessonItem.setVisibility(View.GONE);
					break;
				default:
					break;
			}
		}
		
		// The listener gets this row's views, so a task created on a tap reports into the same
		// row.
		lessonItem.setOnClickListener(new DownloadClickListener(this, position, progressBar, downLoadFinished, lessonItem));
		
		return downLoadLesson;
	}
}
