/*
 * Records a finished download: if no DBVersion exists for the listener's file name, or the stored
 * version is older than the listener's, it saves a new record. It then marks the row downloaded,
 * so it must run on the UI thread.
 */
package cn.com.obdarix.tx.activity;

import cn.com.obdarix.tx.db.model.DBVersion;

import com.activeandroid.query.Select;

final class SaveVersionRunnable implements Runnable {

	final DownloadProgressListener2 task;

	SaveVersionRunnable(DownloadProgressListener2 task) {
			this.task = task;
	}

	@Override
	public void run() {
		 DBVersion record = new Select().from(DBVersion.class).where("file = ?", task.fileName).executeSingle();
		 if(record==null){
			 DBVersion version = new DBVersion(task.dbId, task.adapter.goodsId,task.version, task.filePath, task.fileName,1);
			  version.save();
		 }else{
			 if(record.version<task.version){
				 DBVersion version = new DBVersion(task.dbId, task.adapter.goodsId,task.version, task.filePath, task.fileName,1);
				  version.save();
			 }
		 }
		 task.statusView.setText("已下载");
	}
}
