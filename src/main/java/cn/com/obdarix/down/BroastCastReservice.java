/*
 * Starts queued download tasks one at a time in response to broadcasts, using the task list and
 * index shared through OBMainApp. Each broadcast reloads the stored download rows from the
 * database, and a task is started only when there are no more in-memory tasks than stored rows,
 * the index is within the task list, and that task is not already running.
 */
package cn.com.obdarix.down;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.obdarix.download.DownloadDao;
import cn.com.obdarix.tx.OBMainApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * "startThread" starts the task at OBMainApp.countH; any other action first advances the index,
 * then tries to start the next task.
 */
public class BroastCastReservice extends BroadcastReceiver {
	List<Map<String, String>> downloadList;

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The new DownloadDao is thrown away, but building it fetches the shared LessonDbHelper,
		// whose constructor opens a writable database so the tables exist before queryAll reads
		// them.
		new DownloadDao(context);
		downloadList = new ArrayList<Map<String, String>>();
		DownloadDao.queryAll(context, downloadList);
		if ("startThread".equals(action)) {

			// The size check runs before get, and && stops early, so an index past the end never
			// reaches get; with 3 tasks and countH at 3, nothing starts.
			if (OBMainApp.downloadTasks.size() <= downloadList.size()
					&&OBMainApp.downloadTasks.size() > OBMainApp.countH
					&& !OBMainApp.downloadTasks.get(OBMainApp.countH)
							.isRunning()) {
				OBMainApp.downloadTasks.get(OBMainApp.countH).start();
				System.out.println("线程开始广播==========================");

			}
		} else {

			   OBMainApp.countH++;

			
			if ( OBMainApp.downloadTasks.size() <= downloadList.size()
					&&  OBMainApp.downloadTasks.size() > OBMainApp.countH && !OBMainApp.downloadTasks.get(OBMainApp.countH)
							.isRunning()) {
				OBMainApp.downloadTasks.get(OBMainApp.countH).start();
				System.out.println("线程开始广播==========================");
			}

		}

	}
}
