/*
 * Handles taps on a download row's status icon. A name ending in ".db" opens the test-question
 * screen for that database. Otherwise the row's status in the "downLoadStatu" preferences decides
 * the action. Status "2" starts a new DownloadTask in the shared OBMainApp.downloadTasks slot
 * countH, "1" plays the saved video, and any other value shows a wait message.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.obdarix.down.DownloadTask;
import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.lesson.engilshb.TxEngBDoActivity;
import cn.com.obdarix.tx.activity.more.OBLMediaPlayer;

final class DownloadItemClickListener implements View.OnClickListener {

	final DownloadListAdapter adapter;
	final String name;
	final String title;
	final int position;
	final ImageView iconView;

	DownloadItemClickListener(DownloadListAdapter adapter, String name, String title, int position, ImageView iconView) {
		this.adapter = adapter;
		this.name = name;
		this.title = title;
		this.position = position;
		this.iconView = iconView;
	}

	@Override
	public void onClick(View v) {
		// 说明是对应测试题，不是下载
		if (name.endsWith(".db")) {

			System.out.println("name==========="+name);
			// 拿到根据传过来的db路径操作数据库,拿到id
			String[] split = name.split("\\.db");
			// 跳转到测试题页面
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			intent.setClass(adapter.context, TxEngBDoActivity.class);
			// Splits on the literal ".db", with the dot escaped for the regex. split[0] is the
			// text before its first occurrence, so "unit3.db" is sent as DBId "unit3".
			bundle.putString("DBId", split[0]);
			bundle.putString("Title", title);
			intent.putExtras(bundle);
			adapter.context.startActivity(intent);
		} else { 
			// 判断SharedPreferences 下载状态
			SharedPreferences sharedPreferences1 = adapter.context.getSharedPreferences("downLoadStatu", Context.MODE_WORLD_READABLE);
			// Keyed by the row's "name" value. A missing key yields null, which matches neither
			// status and falls through to the wait toast.
			String status = sharedPreferences1.getString(adapter.items.get(position).get("name"), null);

			// "2"代表下载
			if ("2".equals(status)) {
				// The slot at countH is replaced only if its current task can start. levelK 1 or 3
				// is later read by DownloadListAdapter.getView to choose the pause or completed
				// icon.
				if (OBMainApp.downloadTasks.get(OBMainApp.countH).canStart()) {
					OBMainApp.levelK = 1; //开始下载
					// Built as external storage + "/download/" + name + ".mp4". The playback
					// branch builds the same path, so both must stay in step.
					String path = Environment.getExternalStorageDirectory() + "/download/" + adapter.items.get(position).get("name") + ".mp4";
					OBMainApp.downloadTasks.set(OBMainApp.countH, new DownloadTask(adapter.items.get(position).get("url"), path, adapter.context, adapter.items.get(position).get("name"), adapter.downloader, adapter.items.get(position).get("mTitle"), adapter.handler));
					// The check runs on the task just placed in the slot, so start is called only
					// if that new task is not already running.
					if (OBMainApp.downloadTasks.get(OBMainApp.countH).isStarted() == false) {
						OBMainApp.downloadTasks.get(OBMainApp.countH).start();
					}
					iconView.setImageResource(R.drawable.pause_completed_icon);
				} else {
					OBMainApp.levelK = 3;
					iconView.setImageResource(R.drawable.download_completed_icon);

				}
				
			} else if ("1".equals(status)) {
				// Status "1" opens the player on the file saved at the download path.
				String path = Environment.getExternalStorageDirectory().getPath() + "/download/" + adapter.items.get(position).get("name") + ".mp4";
				Intent intent = new Intent(adapter.context, OBLMediaPlayer.class);
				Bundle bundle1 = new Bundle();
				bundle1.putString("videoname", adapter.items.get(position).get("name"));
				bundle1.putString("videopath", path);
				intent.putExtras(bundle1);
				adapter.context.startActivity(intent); // 跳到播放界面
			}else{
					Toast.makeText(adapter.context, "请等待下载", Toast.LENGTH_SHORT).show();
			}
			
			
		}
	}

}
