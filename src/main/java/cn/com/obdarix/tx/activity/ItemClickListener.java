/*
 * Handles a tap on a row's status text in VIPHightFrequencyAdapter2 and drives that row's
 * question-bank download through the shared DownloadManager. It rebuilds the row's database id and
 * file name, looks up any existing task by URL, and then resumes, pauses, restarts or creates it
 * depending on the task state. A new task gets a DownloadProgressListener2 carrying the row's
 * status view and version data, which the progress and save runnables later read. The click also
 * writes goodsId and currentTask back onto the adapter, so those adapter fields reflect the last
 * row clicked or bound.
 */
package cn.com.obdarix.tx.activity;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import cn.com.obdarix.tx.db.model.DBVersion;
import cn.com.obdarix.tx.utils.download.DownloadManager;
import cn.com.obdarix.tx.utils.download.DownloadTask;

final class ItemClickListener implements View.OnClickListener {
	
    final VIPHightFrequencyAdapter2 adapter;
    final int position;
    final TextView statusView;
    /**
     * Latest version offered for this row; it is compared against localRecord.version to decide
     * whether a finished download is redone.
     */
    final int localVersion;
    /**
     * Local DBVersion row for this file, or null when the bank has never been recorded.
     */
    final DBVersion localRecord;
    
	ItemClickListener(VIPHightFrequencyAdapter2 adapter, int position,
			TextView statusView, int version, DBVersion localRecord) {
		this.adapter=adapter;
		this.position=position;
		this.statusView=statusView;
		this.localVersion=version;
		this.localRecord=localRecord;

	}
	
	
	@Override
	public void onClick(View view) {
		    		int	questionTiId=adapter.items.get(position).VIPHightFrequencyId;
	        		adapter.goodsId=adapter.items.get(position).VIPHightFrequencyGoodsId;
	        		// Same naming as getView: goodsId 12 and id 7 give QType_12_7, stored as
	        		// QType_12_7.db under the download folder.
	        		String dbId="QType_"+adapter.goodsId+"_"+questionTiId;
	        		String fileName=dbId+".db";
	        		String filePath = Environment.getExternalStorageDirectory().getPath()
	        							+ "/download/"
	        							+ fileName;
	        		String url=adapter.items.get(position).VIPHightFrequencyDownloadUrl;
					String title=adapter.items.get(position).VIPHightFrequencyTitle;
					adapter.currentTask = DownloadManager.getInstance().findTask(url);
					//	判断当前任务是否存在
						//该url下任务已存在
						if (adapter.currentTask != null) {
							switch (adapter.currentTask.getState()) {
							case INITIALIZE://初始化状态			
								DownloadManager.getInstance().resumeTask(adapter.currentTask);
								
								break;
							case FAILED://失败状态
								// The failed task is cancelled and removed, then replaced by a new
								// task for the same URL and file.
								DownloadManager.getInstance().cancelTask(adapter.currentTask);
								DownloadManager.getInstance().removeTask(adapter.currentTask);
								final DownloadTask task = new DownloadTask(url, VIPHightFrequencyAdapter2.downloadDir, fileName, title,"", "", "db", "", "");
								//将任务加入到下载中心
								DownloadManager.getInstance().addTask(task);
								// 开始下载
								DownloadManager.getInstance().registerListener(task,
										new DownloadProgressListener2(adapter, statusView, dbId, localVersion, filePath, fileName));
								break;
							case PAUSE://暂停状态
								DownloadManager.getInstance().resumeTask(adapter.currentTask);
								
								break;
							case FINISHED://下载完毕状态
								//判断是否更新
								if(localRecord!=null){
									// Re-downloads only when the stored version is older: stored 3
									// against latest 4 restarts the task, while stored 4 leaves it
									// alone; with no stored record nothing happens.
									if(localRecord.version<localVersion){
										DownloadManager.getInstance().cancelTask(adapter.currentTask);
										DownloadManager.getInstance().removeTask(adapter.currentTask);
    									final DownloadTask task2 = new DownloadTask(url, VIPHightFrequencyAdapter2.downloadDir, fileName, title,"", "", "db", "", "");
    									//将任务加入到下载中心
    									DownloadManager.getInstance().addTask(task2);
    									// 开始下载
    									DownloadManager.getInstance().registerListener(task2,
    											new DownloadProgressListener2(adapter, statusView, dbId, localVersion, filePath, fileName));
									}
								
							}
							break;
							case DOWNLOADING://下载中状态
								//正在运行则暂停，否则继续
								if(DownloadManager.getInstance().isRunning(adapter.currentTask)){
									DownloadManager.getInstance().pauseTask(adapter.currentTask);
								}else{
									DownloadManager.getInstance().resumeTask(adapter.currentTask);
								}
								
								break;
							}
						//该task还没有创建
						} else {
							// 创建下载任务
							final DownloadTask task = new DownloadTask(url, VIPHightFrequencyAdapter2.downloadDir, fileName, title,"", "", "db", "", "");
							//将任务加入到下载中心
							DownloadManager.getInstance().addTask(task);
							// 开始下载
							DownloadManager.getInstance().registerListener(task,
									new DownloadProgressListener2(adapter, statusView, dbId, localVersion, filePath, fileName));
							statusView.setText("准备下载");
						}
	
	}

}
