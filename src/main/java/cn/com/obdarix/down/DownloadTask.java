package cn.com.obdarix.down;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import cn.com.obdarix.download.DownloadDao;
import cn.com.obdarix.tx.OBMainApp;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Old download queue: one thread per row of download_list1, kept in OBMainApp.downloadTasks. The
 * row's status goes to SharedPreferences "downLoadStatu" under its name ("2" downloading, "1" done;
 * name + "1" holds the bytes received), the total size to OBMainApp.timeI, the percent to the
 * handler (what 1, arg1; what 2 when done). When done, or failed (status back to "0", waiting), it
 * tells BroastCastReservice to start the next thread.
 */
public class DownloadTask extends Thread {
	private final String url;
	private final String path;
	private final Context context;
	private final String name;
	private final Handler handler;
	private volatile boolean paused;

	public DownloadTask(String url, String path, Context context, String name, DownloadDao dao, String title, Handler handler) {
		this.url = url;
		this.path = path;
		this.context = context;
		this.name = name;
		this.handler = handler;
	}

	public boolean isRunning() {
		return isAlive() && !paused;
	}

	public boolean isStarted() {
		return getState() != State.NEW;
	}

	/**
	 * A tap on a downloading row: a running thread is told to stop (false); one that is not running
	 * may be replaced by a new one (true).
	 */
	public boolean canStart() {
		if (isRunning()) {
			paused = true;
			return false;
		}
		return true;
	}

	@Override
	public void run() {
		SharedPreferences status = context.getSharedPreferences("downLoadStatu", Context.MODE_WORLD_READABLE);
		status.edit().putString(name, "2").commit();
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			OutputStream out;
			try {
				out = new FileOutputStream(path);
			} catch (Exception e) {
				in.close();
				connection.disconnect();
				throw e;
			}
			long total = connection.getContentLength();
			OBMainApp.timeI = total;
			long done = 0;
			byte[] buffer = new byte[8192];
			int n;
			try {
				while (!paused && (n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
					done += n;
					status.edit().putString(name + "1", "" + done).apply();
					if (total > 0) {
						handler.obtainMessage(1, (int) (done * 100 / total), 0).sendToTarget();
					}
				}
			} finally {
				out.close();
				in.close();
				connection.disconnect();
			}
			if (!paused) {
				status.edit().putString(name, "1").commit();
				handler.sendEmptyMessage(2);
				context.sendBroadcast(new Intent(context, BroastCastReservice.class));
			}
		} catch (Exception e) {
			e.printStackTrace();
			status.edit().putString(name, "0").commit();
			context.sendBroadcast(new Intent(context, BroastCastReservice.class));
		}
	}
}
