/*
 * Writes one progress step to a row's status view, and on completion records the downloaded bank's
 * version; it touches a view, so it must run on the UI thread.
 */
package cn.com.obdarix.tx.activity;

import cn.com.obdarix.tx.db.model.DBVersion;

import com.activeandroid.query.Select;

final class ProgressUpdateRunnable2  implements Runnable {

		
		final DownloadProgressListener2 task;
		final int downloaded;
		final int total;
	
		ProgressUpdateRunnable2(DownloadProgressListener2 task, int downloaded22,int total22) {
				this.task = task;
				downloaded=downloaded22;
				total=total22;
			}

		@Override
		public void run() {
			// Percent is downloaded/total×100, truncated: 512 of 2048 shows 25%, and a total of 0
			// gives NaN, which casts to 0%.
			task.statusView.setText((int) ((Float.parseFloat("" + downloaded)/ Float.parseFloat("" + total)) * 100)+ "%");
		// When the counts match, saves a DBVersion if none exists for the file or the stored one
		// is older, then marks the row downloaded; goodsId is read from the adapter at this
		// moment.
		if(downloaded==total){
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

	}
