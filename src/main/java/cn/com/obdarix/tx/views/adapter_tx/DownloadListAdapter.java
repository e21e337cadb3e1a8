/*
 * Adapts a list of string maps into download rows that show name, title, size and a status icon.
 * Status comes from the "downLoadStatu" preferences, and the shared OBMainApp.levelK and timeI
 * fields also feed the display. Each row gets a DownloadItemClickListener on its icon and a
 * DownloadCheckChangeListener on its checkbox. Checkbox states live in a static map that this
 * adapter and the listeners share.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.obdarix.download.DownloadDao;
import cn.com.obdarix.tx.OBMainApp;
import cn.com.obdarix.tx.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DownloadListAdapter extends BaseAdapter {

	Context context;
	List<Map<String, String>> items;
	DownloadDao downloader;

	/**
	 * Passed into every DownloadTask that DownloadItemClickListener creates for these rows.
	 */
	Handler handler = new AdapterHandler(this);

	/**
	 * Static, so each new adapter replaces the map that every listener and caller of
	 * getCheckedStates uses. Keys are row positions.
	 */
	private static HashMap<Integer, Boolean> checkedStates;
	LinearLayout editLayout;

	public DownloadListAdapter(Context context, List<Map<String, String>> items, DownloadDao downloader, LinearLayout editLayout) {
		this.context = context;
		this.items = items;
		this.downloader = downloader;
		checkedStates = new HashMap<Integer, Boolean>();
		this.editLayout = editLayout;
		// Fills keys 0 to size-1 with false. getView unboxes the entry in edit mode, so every
		// shown position needs a key.
		this.initCheckedStates();
	}

	public static HashMap<Integer, Boolean> getCheckedStates() {
		return checkedStates;
	}

	@SuppressLint("UseSparseArrays")
	private void initCheckedStates() {
		for(int i = 0; i < items.size(); i++){
			checkedStates.put(i, false);
			System.out.println("初始化============="+i+"false");
		}
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the map at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so no values are left over from a previous row.
		convertView = LayoutInflater.from(context).inflate(R.layout.tx_action_item_xialistview, null);
		TextView name = (TextView) convertView.findViewById(R.id.tvDownItemName);
		TextView ftitle = (TextView) convertView.findViewById(R.id.tvDownItemTitle);
		TextView tvDownItemSize = (TextView) convertView.findViewById(R.id.tvDownItemSize);
		convertView.findViewById(R.id.middle);
		ImageView ivDownItemProgress = (ImageView) convertView.findViewById(R.id.ivDownItemProgress);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.courseCheckBox);
		// Checkboxes appear only while editLayout is visible. In that case they are restored from
		// the shared map.
		if(editLayout.getVisibility() == View.GONE){
			checkBox.setVisibility(View.GONE);
		}else{
			checkBox.setVisibility(View.VISIBLE);
			checkBox.setChecked(getCheckedStates().get(position));
		}
		checkBox.setTag(Integer.valueOf(position));

		// 设置文件名
		String videName = items.get(position).get("name");
		 String newName = items.get(position).get("mTitle");
		 String tid=videName;
		// A ".db" item shows its mTitle as the name and leaves the title view as laid out. A video
		// shows both its name and its mTitle.
		if (tid.endsWith(".db")) {
			name.setText(newName);
		} else {
			name.setText(videName);
			// 设置目
			ftitle.setText(newName);
		}
		// 设置进度
		SharedPreferences preferences = context.getSharedPreferences("downLoadStatu", Context.MODE_WORLD_READABLE);
		// The key name holds the status: "1" done, "2" in progress, anything else waiting. The key
		// name+"1" holds a byte count as a decimal string.
		String StuDown = preferences.getString(items.get(position).get("name"), null);
		String downloadStatus = preferences.getString(items.get(position).get("name") + "1", null);
		if ("1".equals(StuDown)) {
			//上次下载的状态
			int last;
			if (downloadStatus == null) {
				last = 0;
			} else {
				last = Integer.parseInt(downloadStatus);
			}
			// The first division is an int division, so the count is cut to whole KB before the MB
			// step. For example, 5767168 gives 5632, then 5.5, shown as "5.5MB" after half-up
			// rounding to two places.
			double n = last / 1024/1024.0;
			BigDecimal b = new BigDecimal(n);
			double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); 
			tvDownItemSize.setText(f1+"MB");
			ivDownItemProgress.setImageResource(R.drawable.download_completed_icon);
		} else if ("2".equals(StuDown)) {
			
			// With any levelK other than 1 or 3, the icon keeps the layout's default.
			if(OBMainApp.levelK == 1)
			{
				// 下载中显示暂停
				ivDownItemProgress.setImageResource(R.drawable.pause_completed_icon);
			}
			else if(OBMainApp.levelK ==3)
			{
				ivDownItemProgress.setImageResource(R.drawable.download_completed_icon);
			}
			
			// The label shows OBMainApp.timeI first and the stored count second, each scaled and
			// rounded like the "1" case. For example, timeI 2097152 with "1048576" gives "2.0MB
			// /1.0MB".
			if(downloadStatus !=null&&!downloadStatus.isEmpty()){
				double n1 = Integer.parseInt(downloadStatus)/1024/1024.0;// 这个是完成下载的视屏大小
				double n2 = OBMainApp.timeI/1024/1024.0;// 这个是视屏的总大小
				BigDecimal b1 = new BigDecimal(n1);
				double f1 = b1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); 
				BigDecimal b2 = new BigDecimal(n2);
				double f2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue(); 
				tvDownItemSize.setText(f2+"MB /"+f1+"MB");
				
			}
			
		} else {
			tvDownItemSize.setText("等待下载");
			ivDownItemProgress.setImageResource(R.drawable.pause_completed_icon);
		}
		ivDownItemProgress.setOnClickListener(new DownloadItemClickListener(this, videName, newName, position, ivDownItemProgress));
		
		checkBox.setOnCheckedChangeListener(new DownloadCheckChangeListener(this, position));
		return convertView;
	}

}
