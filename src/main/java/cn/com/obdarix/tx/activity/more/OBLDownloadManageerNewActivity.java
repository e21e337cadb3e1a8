/*
 * Lists download tasks that are neither of file type 'db' nor FINISHED, and lets the user pause,
 * resume, retry, open or delete them. onCreate loads the tasks from DownloadManager, registers a
 * DownloadTaskListener for each, and binds taskList to a DownloadTaskAdapter. The adapter's
 * checked-state map is keyed by list position and is shared by select-all, edit-mode item clicks
 * and the delete button. Because those keys are positions, the delete handler clears the map and
 * rebuilds it once the list has been reloaded. Outside edit mode, an item click acts on the task's
 * current state and then saves that task.
 */
package cn.com.obdarix.tx.activity.more;

import android.content.Intent;
import android.os.Bundle;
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

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.OBLServiceMainActivity;
import cn.com.obdarix.tx.utils.FileUtils;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadState;
import cn.com.obdarix.tx.utils.download.DownloadTask;
import cn.com.obdarix.tx.views.adapter_tx.DownloadTaskAdapter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OBLDownloadManageerNewActivity extends OBLServiceMainActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener {

    ImageView backButton;
    TextView editButton;
    ImageButton deleteButton;
    CheckBox selectAllBox;
    LinearLayout editBar;
    private ListView listView;
    DownloadTaskAdapter adapter;
    /**
     * Backing list handed to the adapter; it is always refilled in place with clear/addAll, so the
     * adapter and this activity keep sharing one list object.
     */
    List<DownloadTask> taskList = new ArrayList<DownloadTask>();
    LinearLayout emptyLayout;

    /**
     * Must run after every change to taskList. With no tasks it also hides the edit bar, so an
     * emptied list never leaves edit mode showing with nothing to select.
     */
    private void updateEmptyState() {
        if (taskList.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.INVISIBLE);// 隐藏
            editBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setClassName(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.download_manager_new_layout);
        // 准备数据
        taskList.clear();
        // The filter drops 'db' files and finished downloads, so the list starts with unfinished
        // media tasks only; listeners may later move a shown task into FINISHED.
        taskList.addAll(
                DownloadManager.getInstance().query("fileType<>'db' and downloadState<>'FINISHED'"));

        // Every loaded task needs a listener so that progress and state changes reach this screen
        // while it is open.
        for (DownloadTask task : taskList) {
            checkTaskStatus(task);
        }

        adapter = new DownloadTaskAdapter(this, taskList);

        backButton = (ImageView) findViewById(R.id.od_right_btn);
        editButton = (TextView) findViewById(R.id.ew_edit_btn);
        listView = (ListView) findViewById(R.id.listview);
        editBar = (LinearLayout) findViewById(R.id.edit_bar);
        selectAllBox = (CheckBox) findViewById(R.id.select_all);
        deleteButton = (ImageButton) findViewById(R.id.delete);
        emptyLayout = (LinearLayout) findViewById(R.id.inner_empty_content);
        // 绑定事件
        selectAllBox.setOnCheckedChangeListener(this);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
        // 绑定数据
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        updateEmptyState();

    }

    /**
     * 监听任务的下载状态
     **/
    public final void checkTaskStatus(DownloadTask task) {
        // Builds a new DownloadTaskListener on each call, bound to this activity and the given
        // task; the delete handler calls it again for every reloaded task.
        DownloadManager.getInstance().registerListener(task, new DownloadTaskListener(this, task));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Writes isChecked into every position from 0 to size-1, so with three tasks a check gives
        // {0:true,1:true,2:true} and an uncheck sets all three to false.
        if (isChecked) {
            for (int i = 0; i < taskList.size(); i++) {
                adapter.getCheckedStates().put(i, true);
            }
        } else {
            for (int i = 0; i < taskList.size(); i++) {
                adapter.getCheckedStates().put(i, false);
            }
        }
        selectAllBox.setSelected(isChecked);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.od_right_btn:
                finish();
                break;
            case R.id.ew_edit_btn:
                // The edit bar's visibility serves as the edit-mode flag; onItemClick reads the
                // same visibility to decide between toggling selection and acting on the task.
                if (editBar.getVisibility() == View.GONE) {
                    editBar.setVisibility(View.VISIBLE);
                    editButton.setText("完成");
                    adapter.setEditMode(true);
                } else {
                    editBar.setVisibility(View.GONE);
                    editButton.setText("编辑");
                    adapter.setEditMode(false);
                }

                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                break;
            case R.id.delete:
                // 拿到所需要删除的任务下标
                for (Map.Entry<Integer, Boolean> entry : adapter.getCheckedStates()
                        .entrySet()) {
                    // Keys are positions in taskList as it stood before the reload below. Each
                    // checked task is paused, removed from the manager and has its file deleted,
                    // in that order.
                    Integer key = entry.getKey();
                    if (entry.getValue()) {
                        DownloadManager.getInstance().pauseTask(taskList.get(key));
                        DownloadManager.getInstance().removeTask(taskList.get(key));
                        DownloadManager.getInstance().deleteTaskFile(taskList.get(key));
                    }
                }

                // 重新加载任务列表
                adapter.getCheckedStates().clear();
                taskList.clear();
                taskList.addAll(
                        DownloadManager.getInstance().query("fileType<>'db' and downloadState<>'FINISHED'"));

                // Gives every new row an explicit false entry, so select-all and delete start from
                // a fully unchecked map.
                for (int i = 0; i < taskList.size(); i++) {
                    adapter.getCheckedStates().put(i, false);
                }
                // 重新检查任务状态
                for (DownloadTask task : taskList) {
                    checkTaskStatus(task);
                }
                // 刷新数据
                adapter.setTasks(taskList);
                updateEmptyState();
                // 如果所有的任务都删除了，则自动被关闭
                if (taskList.size() <= 0) {
                    finish();
                }

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        DownloadTask task = (DownloadTask) adapter.getItem(position);

        // In edit mode a tap flips the row's entry. A missing entry counts as unchecked, so the
        // first tap on a row sets it to true.
        if (editBar.getVisibility() == View.VISIBLE) {
            if (adapter.getCheckedStates().get(position) != null) {
                adapter.getCheckedStates().put(position,
                        !adapter.getCheckedStates().get(position));
            } else {
                adapter.getCheckedStates().put(position, true);
            }
            adapter.notifyDataSetChanged();
        } else {
            // INITIALIZE and DOWNLOADING pause the task and mark it PAUSE. PAUSE resumes it and
            // marks it INITIALIZE. FAILED restarts it from zero. FINISHED opens the file.
            switch (task.getState()) {
                case INITIALIZE:
                    DownloadManager.getInstance().pauseTask(task);
                    taskList.get(position).setState(DownloadState.PAUSE);
                    adapter.notifyDataSetChanged();
                    break;
                case FINISHED:

                    // A ppt archive at savePath/fileName is unpacked into savePath plus the name
                    // returned by getFileNameWithoutSuffix. When that directory already exists it
                    // is opened without unpacking again.
                    if (task.getFileType().equals("ppt")) {
                        String openPath = task.getSavePath() + "/"
                                + FileUtils.getFileNameWithoutSuffix(task.getFileName());
                        File fileByPath = new File(openPath);

                        try {
                            File file = new File(
                                    task.getSavePath() + "/" + task.getFileName());
                            // If the downloaded archive is missing, the click does nothing.
                            if (file.exists()) {
                                if (fileByPath.exists() || fileByPath.isDirectory()) {
                                    Intent intent = new Intent();
                                    intent.setClass(this, TxShowPPTViewer.class);
                                    intent.putExtra("directory", openPath + "/");// 目录
                                    // pptname is the text before the first "-", e.g.
                                    // "Intro-01.zip" gives "Intro". The fallback to the whole name
                                    // is reached only when split returns an empty array, as for a
                                    // name made only of dashes.
                                    String[] pptname = task.getFileName().split("-");
                                    if (pptname.length > 0) {
                                        intent.putExtra("pptname", pptname[0]);
                                    } else {
                                        intent.putExtra("pptname", task
                                                .getFileName());

                                    }
                                    startActivity(intent);

                                } else {
                                    // The unzip runs on the UI thread between showing and
                                    // cancelling the loading progress.
                                    this.showLoadingProgress(this, "正在加载");
                                    FileUtils.unzip(file,
                                            openPath);
                                    this.cancelLoadingProgress();
                                    Intent intent = new Intent();
                                    intent.setClass(this, TxShowPPTViewer.class);
                                    intent.putExtra("directory", openPath + "/");// 目录
                                    String[] pptname = task.getFileName().split("-");
                                    if (pptname.length > 0) {
                                        intent.putExtra("pptname", pptname[0]);
                                    } else {
                                        intent.putExtra("pptname", task
                                                .getFileName());

                                    }
                                    startActivity(intent);
                                }
                            }

                        } catch (IOException e) {
                            this.cancelLoadingProgress();
                            e.printStackTrace();
                            // Removes the partly unpacked directory so the next tap unzips again
                            // instead of opening an incomplete folder.
                            FileUtils.deleteRecursively(fileByPath);
                        }
                    } else {
                        // Any non-ppt file is played in OBLMediaPlayer. videoname is the text
                        // before the first "&", and videopath is the full saved path.
                        Intent intent = new Intent(this, OBLMediaPlayer.class);
                        Bundle b = new Bundle();
                        String[] videoname = task.getFileName().split("&");
                        if (videoname.length > 0) {
                            b.putString("videoname", videoname[0]);
                        } else {
                            b.putString("videoname", task.getFileName());

                        }
                        b.putString("videopath",
                                task.getSavePath() + "/" + task.getFileName());
                        intent.putExtras(b);
                        startActivity(intent);
                    }

                    break;
                case DOWNLOADING:
                    DownloadManager.getInstance().pauseTask(task);
                    taskList.get(position).setState(DownloadState.PAUSE);
                    adapter.notifyDataSetChanged();
                    break;
                case PAUSE:
                    DownloadManager.getInstance().resumeTask(task);
                    taskList.get(position).setState(DownloadState.INITIALIZE);
                    adapter.notifyDataSetChanged();
                    break;
                case FAILED:
                    // Discards the partial file and zeroes the downloaded size before saving, so
                    // the retry downloads from the start. It resumes the task if the manager still
                    // holds it, otherwise adds it again.
                    DownloadManager.getInstance().deleteTaskFile(task);
                    task.setDownloadedSize(0L);
                    DownloadManager.getInstance().saveTask(task);
                    // 检测下载状态，并根据不同状态做不同的操作
                    if (DownloadManager.getInstance().containsTask(task)) {
                        DownloadManager.getInstance().resumeTask(task);
                    } else {
                        DownloadManager.getInstance().addTask(task);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
            // Persists the task at this position, including any state set above, whichever state
            // branch ran.
            DownloadManager.getInstance().saveTask(taskList.get(position));
        }

    }
}
