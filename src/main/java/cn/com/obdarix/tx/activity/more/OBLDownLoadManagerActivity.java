/*
 * Manages downloaded and queued files. Rows come from DownloadDao.queryAll as maps holding name,
 * mTitle and url, and each row's status is a string kept under its name in the downLoadStatu
 * preferences. Download threads live in the app-wide OBMainApp.downloadTasks list, next to the
 * shared counters countH, levelK and timeI, which this screen resets and rebuilds. The edit button
 * toggles a bottom bar with select-all and delete; delete clears a row's status, file, progress
 * keys and DBVersion record, then rebuilds the task list. Tapping a row whose status is 1 opens
 * it, and a timer reruns a refresh task every two seconds.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.obdarix.down.DownloadTask;
import cn.com.obdarix.download.DownloadDao;
import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.activity.lesson.engilshb.TxEngBDoActivity;
import cn.com.obdarix.tx.db.model.DBVersion;
import cn.com.obdarix.tx.views.adapter_tx.DownloadListAdapter;

import com.activeandroid.query.Select;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 下载管理
 *
 */
public class OBLDownLoadManagerActivity extends OBLServiceMainActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		CompoundButton.OnCheckedChangeListener {

	private ListView downloadListView;
	private DownloadDao downloadManager;
	ImageView backImage;
	TextView editButton;
	LinearLayout bottomBar;
	CheckBox selectAllBox;
	ImageButton deleteButton;
	DownloadListAdapter downloadAdapter;
	/**
	 * Rows in display order; row index i matches key i in DownloadListAdapter's static
	 * checked-state map.
	 */
	List<Map<String, String>> downloadItems;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking select-all marks every row and sets selectedCount to the row count.
		if (isChecked) {
			for(int i = 0; i < downloadItems.size(); i++) {
				DownloadListAdapter.getCheckedStates().put(i, true);
				System.out.println("全选============="+i+"true");
			}
			selectedCount = downloadItems.size();
		} else {
			// Unchecking flips each row's state and moves selectedCount by one for each row. With
			// rows 0 and 2 of 3 checked and a count of 2, only row 1 ends up checked and the count
			// becomes 1.
			for(int i = 0; i < downloadItems.size(); i++) {
				// get(i) is unboxed to boolean, so every index must already have an entry in the
				// map.
				boolean isCount = DownloadListAdapter.getCheckedStates().get(i);
				if(isCount){
					DownloadListAdapter.getCheckedStates().put(i, false);
					selectedCount --;
					System.out.println("反选============="+i+"false");
				}
				else {
					DownloadListAdapter.getCheckedStates().put(i, true);
					selectedCount ++;
					System.out.println("反选============="+i+"true");
				}
			}
		}
		downloadAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_button:
			// The bottom bar's visibility serves as the edit-mode flag; onItemClick ignores taps
			// while the bar is shown.
			if (bottomBar.getVisibility() == View.GONE) {
				bottomBar.setVisibility(View.VISIBLE);
				editButton.setText("完成");
			} else {
				bottomBar.setVisibility(View.GONE);
				editButton.setText("编辑");
			}
			if (downloadAdapter != null)
				downloadAdapter.notifyDataSetChanged();// 更新适配器
			break;

		case R.id.item_delete:// 删除
			Toast.makeText(getApplicationContext(), "已删除", Toast.LENGTH_SHORT).show();
			System.out.println("未删除之前================="+downloadItems.size());
			int n = downloadItems.size();
			// Walks from the last row down, so removing row i leaves the indices of the rows still
			// to visit unchanged; n counts the rows that remain.
			for(int i = downloadItems.size()-1; i < n && i >= 0; i--) {
				Boolean isTag = DownloadListAdapter.getCheckedStates().get(i);
				 if(isTag != null && isTag) {
					 SharedPreferences sharedPreferences3 = getSharedPreferences("downLoadStatu", MODE_WORLD_READABLE);
					 SharedPreferences.Editor editor3 = sharedPreferences3.edit();
					 String value = sharedPreferences3.getString(downloadItems.get(i).get("name"), null);
					 // Status 0 needs no cleanup here; the row is still removed below.
					 if("0".equals(value)) {
						
					 }else if("1".equals(value)) {
						 editor3.putString(downloadItems.get(i).get("name"), "0");
						 // For the name course/unit1 the file is download/course-unit1.mp4 under
						 // external storage; slashes become dashes, the same as in the task paths
						 // below.
						 String DBPath = Environment.getExternalStorageDirectory()+"/download/"+downloadItems.get(i).get("name").replace("/", "-")+".mp4";
						 File dbFile = new File(DBPath);
						 dbFile.delete();
					 }else if("2".equals(value)) {
						 // Status 2 also resets the shared counters timeI and levelK before the
						 // status goes back to 0.
						 OBMainApp.timeI = 0;
						 OBMainApp.levelK = 3;
						 editor3.putString(downloadItems.get(i).get("name"), "0");
					 }
					 // The commit runs even when no status branch matched.
					 editor3.commit();
					 
					 SharedPreferences sharedPreferences = getSharedPreferences("downLoadFile", MODE_WORLD_READABLE);
					 SharedPreferences.Editor editor2 = sharedPreferences.edit();
					 String Refurl = downloadItems.get(i).get("name");
					 String mTitles = downloadItems.get(i).get("mTitle");
					 // Files ending in .db keep their progress under mTitle, others under the name
					 // itself; a title T gives the keys T, Tpercent and TdownStatus.
					 if(Refurl.endsWith(".db")) {
						 editor2.putString(mTitles, "");
						 editor2.putLong(mTitles+"percent", 0);
						 editor2.putInt(mTitles+"downStatus", 0);
					 }else {
						 editor2.putString(Refurl, "");
						 editor2.putLong(Refurl+"percent", 0);
						 editor2.putInt(Refurl+"downStatus", 0);
					 }
					 editor2.commit();

					// Removes the ActiveAndroid DBVersion record whose file column equals the
					// name, if one exists.
					DBVersion queryDB = new Select().from(DBVersion.class).where("file = ?", Refurl).executeSingle();
					 if(queryDB != null) {
						 queryDB.delete();
					 }
					// The flag at i is cleared before removal, so the row that shifts into index i
					// starts unchecked.
					DownloadListAdapter.getCheckedStates().put(i, false);
					downloadManager.deleteByName(Refurl);
					downloadItems.remove(i);
					n--;
				}
			}
			// The shared task list is rebuilt from the remaining rows, after its running threads are
			// told to stop. Only the task at index countH is ever started here, and only if it is
			// not running.
			OBMainApp.countH = 0;
			for (DownloadTask task : OBMainApp.downloadTasks) {
				task.canStart();
			}
			OBMainApp.downloadTasks.clear();
			System.out.println("删除之后=================="+downloadItems.size());
			// Only the first n rows are visited, where n is the count left after the deletions.
			for(int i = 0; i < n; i++) {
				SharedPreferences downloadSharedPreferences = getSharedPreferences("downLoadStatu", MODE_WORLD_READABLE);
				String value = downloadSharedPreferences.getString(downloadItems.get(i).get("name"), null);
				String name = (String) downloadItems.get(i).get("name");
				String mName = name.replace("/", "-");
				String mTitle = (String) downloadItems.get(i).get("mTitle");
				String mUrl = (String) downloadItems.get(i).get("url");
				String mPath = Environment.getExternalStorageDirectory()+"/download/" + mName + ".mp4";
				// Statuses 0 and 2 each get a new task writing to the .mp4 path; status 1 and a
				// missing status get no task.
				if("0".equals(value)){
					OBMainApp.downloadTasks.add(new DownloadTask(mUrl, mPath, OBLDownLoadManagerActivity.this, mName, downloadManager, mTitle,downloadHandler));
					OBMainApp.levelK = 1;
					// With countH at 0, the first task added passes this check and is started if
					// it is idle; later rows recheck that same first task.
					if(OBMainApp.downloadTasks.size() <= n && OBMainApp.downloadTasks.size() > OBMainApp.countH) {
						if(!OBMainApp.downloadTasks.get(OBMainApp.countH).isRunning()){
							OBMainApp.timeI = 0;
							OBMainApp.downloadTasks.get(OBMainApp.countH).start();
							System.out.println("线程开始广播==========================");
						}
					}
				} else if("1".equals(value)) {

				} else if("2".equals(value)){
					OBMainApp.downloadTasks.add(new DownloadTask(mUrl, mPath, OBLDownLoadManagerActivity.this, mName, downloadManager, mTitle,downloadHandler));
					if(OBMainApp.downloadTasks.size() <= n && OBMainApp.downloadTasks.size() > OBMainApp.countH) {
						// Unlike status 0, levelK is set only inside the bounds check, and timeI
						// is left unchanged.
						OBMainApp.levelK = 1;
						if(!OBMainApp.downloadTasks.get(OBMainApp.countH).isRunning()){

							OBMainApp.downloadTasks.get(OBMainApp.countH).start();
							System.out.println("线程开始广播==========================");
						}
					}
				}
			}
			downloadAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	Handler progressHandler = new DownloadRefreshHandler(this);

	/**
	 * Passed to every DownloadTask this screen creates.
	 */
	Handler downloadHandler = new DownloadNoopHandler(this);

	/**
	 * Kept up to date only by the select-all handler; the delete path does not change it.
	 */
	private int selectedCount;
	/**
	 * One timer for the activity's life: onResume schedules on it and onDestroy cancels it.
	 */
	Timer timer = new Timer();
	TimerTask refreshTask = new DownloadRefreshTimerTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setClassName(this);
		setActionBarTitle("资料");
		downloadManager = new DownloadDao(this);
		// requestWindowFeature must stay before setContentView, because Android rejects it once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_download_manager);
		backImage = (ImageView) findViewById(R.id.back_image);
		editButton = (TextView) findViewById(R.id.edit_button);
		downloadListView = (ListView) findViewById(R.id.download_lst);
		bottomBar = (LinearLayout) findViewById(R.id.bottom_bar);
		selectAllBox = (CheckBox) findViewById(R.id.select_all_box);
		deleteButton = (ImageButton) findViewById(R.id.item_delete);

		selectAllBox.setOnCheckedChangeListener(this);
		editButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		downloadListView.setOnItemClickListener(this);
		backImage.setOnClickListener(new DownloadFinishClickListener(this));
		
		downloadItems = new ArrayList<Map<String, String>>();
		// Fills downloadItems in place with one map per stored download.
		DownloadDao.queryAll(this, downloadItems);
		// Tasks are built only when the app-wide list is empty, so reopening the screen while
		// tasks exist does not queue the same files twice.
		if( OBMainApp.downloadTasks.size() == 0) {
			OBMainApp.countH = 0;
			System.out.println("删除之后=================="+downloadItems.size());
			for(int i = 0; i < downloadItems.size(); i++) {
				SharedPreferences downloadSharedPreferences = getSharedPreferences("downLoadStatu", MODE_WORLD_READABLE);
				String value = downloadSharedPreferences.getString(downloadItems.get(i).get("name"), null);
				String name = (String) downloadItems.get(i).get("name");
				String mName = name.replace("/", "-");
				String mTitle = (String) downloadItems.get(i).get("mTitle");
				String mUrl = (String) downloadItems.get(i).get("url");
				String mPath = Environment.getExternalStorageDirectory()+"/download/" + mName + ".mp4";
				if("0".equals(value)){
					OBMainApp.downloadTasks.add(new DownloadTask(mUrl, mPath, OBLDownLoadManagerActivity.this, mName, downloadManager, mTitle,downloadHandler));
					if(OBMainApp.downloadTasks.size() <= downloadItems.size() && OBMainApp.downloadTasks.size() > OBMainApp.countH) {
						if(!OBMainApp.downloadTasks.get(OBMainApp.countH).isRunning()){
							OBMainApp.timeI = 0;
							OBMainApp.downloadTasks.get(OBMainApp.countH).start();
							System.out.println("线程开始广播==========================");
						}
					}
				} else if("1".equals(value)) {
				} else if("2".equals(value)){
					OBMainApp.downloadTasks.add(new DownloadTask(mUrl, mPath, OBLDownLoadManagerActivity.this, mName, downloadManager, mTitle,downloadHandler));
					if(OBMainApp.downloadTasks.size() <= downloadItems.size() && OBMainApp.downloadTasks.size() > OBMainApp.countH) {
						OBMainApp.levelK = 1;
						if(!OBMainApp.downloadTasks.get(OBMainApp.countH).isRunning()){
							OBMainApp.timeI = 0;
							OBMainApp.downloadTasks.get(OBMainApp.countH).start();
							System.out.println("线程开始广播==========================");
						}
					}
				}
			}
		}
		
		// The adapter also receives the DAO and the bottom bar, so it shares the edit-mode view.
		downloadAdapter = new DownloadListAdapter(this, downloadItems, downloadManager, bottomBar);
		downloadListView.setAdapter(downloadAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling the timer ends its thread and every refresh task scheduled on it.
		timer.cancel();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (bottomBar.getVisibility() == View.GONE) {
			SharedPreferences downloadSharedPreferences = getSharedPreferences("downLoadStatu", MODE_WORLD_READABLE);
			String value = downloadSharedPreferences.getString(downloadItems.get(position).get("name"), null);
			// Only status 1 opens a row; any other value, including a missing one, shows the
			// not-finished toast.
			if("1".equals(value)) {
				String name = downloadItems.get(position).get("name");
				if(name.endsWith(".db")) {
					// The trailing ".db" is cut off. For "unit3.db", DBId
					// is "unit3".
					String [] name1 = {name.substring(0, name.length() - 3)};
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(OBLDownLoadManagerActivity.this,TxEngBDoActivity.class);
					bundle.putString("DBId", name1[0]);
					intent.putExtras(bundle);
					startActivity(intent);
				}else {
					// The path is built the same way as the mPath given to each DownloadTask, so
					// it points at that task's file.
					String videoPath = Environment.getExternalStorageDirectory().getPath()+"/download/" + ((String)downloadItems.get(position).get("name")).replace("/", "-") + ".mp4";
					Intent intent = new Intent(this, OBLMediaPlayer.class);
					Bundle bundle = new Bundle();
					bundle.putString("videoname", (String)downloadItems.get(position).get("name"));
					bundle.putString("videopath", videoPath);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				
			}else {
				Toast.makeText(getApplicationContext(), "下载未完成，请稍后播放", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(timer != null) {
			if(refreshTask != null){
				// A TimerTask cannot be scheduled twice, so the old one is cancelled and a new
				// instance is created on each resume.
				refreshTask.cancel();
			}
			refreshTask = new DownloadRefreshTask(this);
			// The first run comes after 2000 ms, then the task repeats every 2000 ms.
			timer.schedule(refreshTask, 2000, 2000);
		}
	}
}
