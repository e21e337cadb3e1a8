/*
 * Builds the download management screen, which onResume rebuilds completely through refreshList
 * using queries to DownloadManager. Finished tasks are grouped into one DownloadManageListBean per
 * course, each with a file count and a summed size. An optional header summarises unfinished
 * downloads and registers a progress callback for one of them. A second header shows the total
 * downloaded size and the free external storage. The bottom bar's select-all and delete controls
 * act on the beans' check flags and on the downloading header's checkbox, then call refreshList so
 * the list matches what DownloadManager still holds; views are looked up in onCreate, which must
 * run first.
 */
package cn.com.obdarix.tx.activity.more;

import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.bean.DownloadManageListBean;
import cn.com.obdarix.tx.utils.AppConfig;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;
import cn.com.obdarix.tx.views.adapter.AnnotatedListAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TXDownloadManageerListActivity extends  OBLServiceMainActivity implements View.OnClickListener {

		ListView downloadList;
		/**
		 * Sum in bytes of every finished file counted in refreshList. It is reset to zero at the
		 * start of each refresh and shown in the footer header.
		 */
		long totalSize;
		/**
		 * The header views from the last refresh are kept so the next refresh can remove them
		 * before adding new ones. Without that, a copy would pile up on every onResume.
		 */
		View downloadingHeader;
		View footerView;
		TextView downloadingSizeText;
		ImageButton deleteButton;
		/**
		 * downloadingCheckBox stays null until a refresh finds unfinished tasks, which is why
		 * onClick checks it for null before use.
		 */
		CheckBox selectAllBox,downloadingCheckBox;
		LinearLayout bottomBar,contentLayout;
		TextView editButton;
		
		/**
		 * Holds one bean per course that has at least one finished file. It is cleared and
		 * refilled on each refresh and is the list the adapter shows.
		 */
		List<DownloadManageListBean> courseBeans = new ArrayList<DownloadManageListBean>();
		AnnotatedListAdapter adapter;
		/**
		 * Turns a byte count into text with two decimals and a trailing space, clamping negatives
		 * to zero; values under 1 MB are shown in KB. For example 524288 bytes is 0.5 MB, so the
		 * KB branch yields "512.00 KB ", while 3145728 bytes yields "3.00 MB ".
		 */
		private static String formatSize(long size) {
			if (size < 0)
				size =0;
			StringBuilder sb = new StringBuilder(50);
			float finalSize = size / 1024f / 1024f;
			if (finalSize < 1) {
				sb.append(String.format("%1$.2f KB ", size / 1024f));
			} else {
				sb.append(String.format("%1$.2f MB ", finalSize));
			}
			return sb.toString();
		}

		final void refreshList() {
			
			totalSize =0;
			courseBeans.clear();
			
			// Both old headers are removed before anything is re-added, so each refresh starts
			// from a list with only the views it adds below.
			downloadList.removeHeaderView(downloadingHeader);
			downloadList.removeHeaderView(footerView);
			List<DownloadTask> finishedFiles=DownloadManager.getInstance().getDownloadedCourses();
			// Unfinished means every non-db task whose state is not FINISHED, so tasks that are
			// not actively downloading are counted too.
			List<DownloadTask> unfinishedFiles = DownloadManager.getInstance().query("fileType<>'db' and downloadState<>'FINISHED'");
			
			
			for (int i = 0; i < finishedFiles.size(); i++) {
				
				// The per-course file list drives both the count label and the size sum. A course
				// with no finished files is skipped at the end of the loop, and its zero size adds
				// nothing to totalSize.
				List<DownloadTask> files =DownloadManager.getInstance().getFinishedFilesOfCourse(finishedFiles.get(i).getCourseId() +"");
				DownloadManageListBean bean = new DownloadManageListBean();
				bean.setCourseId(finishedFiles.get(i).getCourseId());
				bean.setCourseName(finishedFiles.get(i).getCourseName());
				bean.setFinishCount("已下载"+files.size());
				bean.setIconUrl(finishedFiles.get(i).getIconUrl());
				
				long size = 0;
				for (int j = 0; j < files.size(); j++) {
					size += files.get(j).totalSize;
				}
				totalSize += size;
				bean.setAllSize(""+formatSize(size));
				if(files.size()>0) 
					courseBeans.add(bean);
			}

			if (unfinishedFiles.size() > 0) {
				List<DownloadTask> downloadings = DownloadManager.getInstance().query("fileType<>'db' and downloadState='DOWNLOADING'");
					
				
				downloadingHeader = View.inflate(this, R.layout.download_course_group_header, null);
				TextView ntm = (TextView) downloadingHeader.findViewById(R.id.DownloadCourseHeaderDetailText);
				TextView nap = (TextView) downloadingHeader.findViewById(R.id.DownloadCourseHeaderTitleText);
				downloadingCheckBox = (CheckBox) downloadingHeader.findViewById(R.id.DownloadCourseSelectBox);
				downloadingSizeText = (TextView) downloadingHeader.findViewById(R.id.DownloadCourseSpeedText);
				//下载数
				if (downloadings.size() > 0) {
					ntm.setText("正在下载(" + unfinishedFiles.size() + ")");
					nap.setText("" + downloadings.get(0).getFileName());
					
					downloadingSizeText.setText(formatProgress(downloadings.get(0).getDownloadedSize(), downloadings.get(0).totalSize));
					
					// Only this one task gets a progress callback, so only its progress drives the
					// header's size text.
					observeTask(downloadings.get(0));
				} else {
					ntm.setText("正在下载(" + unfinishedFiles.size() + ")");
					nap.setText("" + unfinishedFiles.get(0).getFileName());
		
					downloadingSizeText.setText(formatProgress(unfinishedFiles.get(0).getDownloadedSize(), unfinishedFiles.get(0).totalSize));
					observeTask(unfinishedFiles.get(0));
				}
				//正在下载item修改
				downloadList.addHeaderView(downloadingHeader);
				downloadingHeader.setOnClickListener(new DownloadSelectAllListener(this));

				downloadingCheckBox.setOnClickListener(new DownloadSelectToggleListener(this));;
			}
			footerView = View.inflate(this, R.layout.course_download_footer, null);
			//获取已常用空间
			TextView tvStatus = (TextView) footerView.findViewById(R.id.DownloadDiskspaceStatusText);

			String sdCard = "";
			StringBuilder sb = new StringBuilder("已下载课程").append(formatSize(totalSize)).append(",可用空间");
			// Free space is available blocks times block size, shown in GB. For example 262144
			// free blocks of 4096 bytes give 1073741824 bytes, shown as "1.00 GB ". Without
			// mounted external storage the text is "0" with no unit.
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
				File sdcardDir = Environment.getExternalStorageDirectory();
				StatFs sf = new StatFs(sdcardDir.getPath());
				long blockSize = sf.getBlockSize();
				sf.getBlockCount();
				long availCount = sf.getAvailableBlocks();

				float availSize = (float) blockSize * availCount / 1024f / 1024f / 1024f ;

				sdCard = String.format("%1$.2f GB ", availSize);
			} else {
				sdCard = "0";
			}
			tvStatus.setText(sb.append(sdCard).toString());
             //加载footer view
			downloadList.addHeaderView(footerView);
			footerView.setOnClickListener(new DownloadNoopClickListener(this));
			
			// Beans are recreated on every refresh, so check flags set before a refresh or a
			// delete do not carry over to the new adapter's items.
			adapter = new AnnotatedListAdapter<DownloadManageListBean>(this, R.layout.course_download_item_child, courseBeans,AppConfig.thumbnailOptions);
			Log.i("debbug", "downloadManageListBeans" + courseBeans.toString());
			adapter.setOnItemClickListener(new DownloadItemBinder(this));
			
			downloadList.setAdapter(adapter);
			downloadList.setOnItemClickListener(new DownloadListItemClickListener(this));
			
			// Edit is hidden and the bottom bar removed only when there are neither finished
			// courses nor unfinished tasks. This branch never makes the bottom bar visible again.
			if(unfinishedFiles.size()<=0&&finishedFiles.size()<=0)
			{
				editButton.setVisibility(View.INVISIBLE);
				bottomBar.setVisibility(View.GONE);
			}else{
				editButton.setVisibility(View.VISIBLE);
			}
			
		}

		private void observeTask(final DownloadTask task) {
			DownloadManager.getInstance().registerListener(task, new DownloadProgressCallback(this,task));
		}
		
	 
		/**
		 * Formats "downloaded / total" with a unit chosen separately for each side; negatives
		 * clamp to zero. For example 524288 of 3145728 bytes gives "512.00 KB / 3.00 MB ".
		 */
		static String formatProgress(long downSize, long totalSize) {
			if (downSize < 0)
				downSize = 0;
			if (totalSize < 0)
				totalSize = 0;
			StringBuilder sb = new StringBuilder(50);

			float downFinal = downSize / 1024f / 1024f;
			if (downFinal < 1) {
				sb.append(String.format("%1$.2f KB / ", downSize / 1024f));
			} else {
				sb.append(String.format("%1$.2f MB / ", downFinal));
			}

			downFinal = totalSize / 1024f / 1024f;
			if (downFinal < 1) {
				sb.append(String.format("%1$.2f KB ", totalSize / 1024f));
			} else {
				sb.append(String.format("%1$.2f MB ", downFinal));
			}
			return sb.toString();
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// The toggle uses the view's selected state, not its checked state. Each bean is set
			// to the opposite of the current selection and then the selection flips, so repeated
			// taps alternate between all on and all off. The downloading header checkbox is
			// mirrored when it exists.
			case R.id.CourseDownloadBottomSelectBox:
				for (int i = 0; i < courseBeans.size(); i++) {
					courseBeans.get(i).setCheck(!selectAllBox.isSelected());
				}
				selectAllBox.setSelected(selectAllBox.isSelected() ? false : true);
				if(downloadingCheckBox!=null)
					downloadingCheckBox.setSelected(selectAllBox.isSelected());
				adapter.notifyDataSetChanged();
				break;
			case R.id.CourseDownloadBottomDeleteBtn:
				// For each checked course, its finished non-db tasks are removed from the manager
				// and their files deleted.
				for (int i = 0; i < courseBeans.size(); i++) {
					if (courseBeans.get(i).isCheck() == false)
						continue;
					List<DownloadTask> files = DownloadManager.getInstance().query(
							"fileType<>'db' and downloadState='FINISHED'" + "and courseId='" + courseBeans.get(i).getCourseId()+"'");
					for (int j = 0; j < files.size(); j++) {
						DownloadManager.getInstance().removeTask(files.get(j));
						DownloadManager.getInstance().deleteTaskFile(files.get(j));

					}
				}
				
				//正在下载条目
				if(downloadingCheckBox!=null&&downloadingCheckBox.isSelected()){
					List<DownloadTask> files = DownloadManager.getInstance().query("fileType<>'db' and downloadState<>'FINISHED'");
					for (int i = 0; i < files.size(); i++) {
						DownloadManager.getInstance().removeTask(files.get(i));
						DownloadManager.getInstance().deleteTaskFile(files.get(i));
					}
				}
				
				
			        // Rebuilding from the manager drops the deleted courses and recomputes the
			        // sizes and the free space.
			        refreshList();
				break;
			default:
				break;
		}
		}
	 
		
        @Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			
			setClassName(this);
			
			setTitleBarContentView(R.layout.module_baseapptwolevel_header);
			setActionBarTitle("我的下载");
			
			contentLayout = (LinearLayout) findViewById(R.id.layout_empty);
            downloadList = (ListView)findViewById(R.id.CourseDownloadList);

			editButton = mActionBar.addTextItem("编辑",new DownloadEditToggleListener(this));
			bottomBar = (LinearLayout)findViewById(R.id.CourseDownloadBottom);
			selectAllBox = (CheckBox)findViewById(R.id.CourseDownloadBottomSelectBox);
			deleteButton = (ImageButton)findViewById(R.id.CourseDownloadBottomDeleteBtn);
			
			// The select-all box has both a checked-change listener and the onClick handler; the
			// beans are toggled on the onClick path.
			selectAllBox.setOnCheckedChangeListener(new DownloadCheckChangeListener(this));
			deleteButton.setOnClickListener(this);

			selectAllBox.setOnClickListener(this);
			
		}
        @Override
        protected void onResume() {
        	super.onResume();
        	// Refreshing here rather than in onCreate rebuilds the list each time the screen
        	// returns to the foreground, so it picks up changes DownloadManager holds since it was
        	// last shown.
        	refreshList();
        }
	
}
