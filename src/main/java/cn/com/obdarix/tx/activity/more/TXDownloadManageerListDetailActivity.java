/*
 * Lists the finished non-db download tasks of one course, whose id and name arrive as intent
 * extras, and lets the user select and delete them. loadFinishedFiles runs the query, builds a
 * fresh adapter over the result and sets the visibility of the edit button and bottom bar, so
 * onCreate must find those views before calling it. The select-all and delete handlers work on the
 * same finishedFiles list through each task's checked flag. A delete reloads the list and closes
 * the screen once no files remain.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;

import java.util.List;

public class TXDownloadManageerListDetailActivity extends OBLServiceMainActivity implements View.OnClickListener {

	ListView downloadList;
	CheckBox selectAllBox;
	LinearLayout bottomBar;
	TextView editButton;
	ImageButton deleteButton;
	String courseId;
	AnnotatedListAdapter adapter;
	/**
	 * Replaced on every load. It is the list that the adapter, select-all and delete all read.
	 */
	List<DownloadTask> finishedFiles;

	/**
	 * Uses the same formatting as the list screen: negatives clamp to zero and sizes below 1 MB
	 * print in KB. For example 2097152 bytes gives "2.00 MB ".
	 */
	static String formatSize(long size) {
		if (size < 0)
			size = 0;
		StringBuilder sb = new StringBuilder(50);
		float finalSize = size / 1024f / 1024f;
		if (finalSize < 1) {
			sb.append(String.format("%1$.2f KB ", size / 1024f));
		} else {
			sb.append(String.format("%1$.2f MB ", finalSize));
		}
		return sb.toString();
	}

	private void loadFinishedFiles() {
		// If the extra is absent, courseId is null, and String.valueOf below turns that into the
		// text null for the query.
		courseId = getIntent().getStringExtra("courseId");
		// quotes are doubled so the id stays inside the SQL literal
		finishedFiles = DownloadManager.getInstance().query("fileType<>'db' and downloadState='FINISHED'"+ "and courseId='" + String.valueOf(courseId).replace("'", "''")+"'");
		adapter = new AnnotatedListAdapter<DownloadTask>(this, R.layout.course_download_item_detail,finishedFiles);
		adapter.setOnItemClickListener(new DownloadItemBinder2(this));
		
		downloadList.setAdapter(adapter);
		
		downloadList.setOnItemClickListener(new DownloadDetailItemClickListener(this));
		// With no files the edit button stays in its place but is hidden, and the bottom bar is
		// removed from the layout.
		if (finishedFiles.size() > 0) {
			editButton.setVisibility(View.VISIBLE);
		} else {
			editButton.setVisibility(View.INVISIBLE);
			bottomBar.setVisibility(View.GONE);
		}
	}

	 

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.CourseDownloadBottomSelectBox:
			// This works the same way as the list screen: each task gets the opposite of the box's
			// current selected state, then the selection flips.
			for (int i = 0; i < finishedFiles.size(); i++) {
				finishedFiles.get(i).setChecked(!selectAllBox.isSelected());
			}
			selectAllBox.setSelected(selectAllBox.isSelected() ? false : true);
			adapter.notifyDataSetChanged();
			break;
		case R.id.CourseDownloadBottomDeleteBtn:
			for (int i = 0; i < finishedFiles.size(); i++) {
				if (finishedFiles.get(i).isChecked() == false)
					continue;
				DownloadManager.getInstance().removeTask(finishedFiles.get(i));
				DownloadManager.getInstance().deleteTaskFile(finishedFiles.get(i));
			}
			// The reload re-queries the manager, so only files still recorded as finished remain.
			// An empty result closes the screen.
			loadFinishedFiles();
			if(finishedFiles.size()<=0)
				this.finish();
			break;
		default:
			break;
		}
	}
	

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setClassName(this);
		
		setTitleBarContentView(R.layout.detail_download_header);
		setActionBarTitle("下载详情");
		
		
		// This second call replaces the title set just above. If the courseName extra is absent,
		// the title shows the text null.
		setActionBarTitle(""+getIntent().getStringExtra("courseName"));
		downloadList = (ListView)findViewById(R.id.DetailDownloadList);
		bottomBar = (LinearLayout)findViewById(R.id.CourseDownloadBottom);
		selectAllBox = (CheckBox)findViewById(R.id.CourseDownloadBottomSelectBox);
		deleteButton = (ImageButton)findViewById(R.id.CourseDownloadBottomDeleteBtn);
		editButton = mActionBar.addTextItem("编辑",new EditModeClickListener(this));
		selectAllBox.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		// Runs last because it sets visibility on editButton and bottomBar, which are found above.
		loadFinishedFiles();
		
	}
    
    

}
