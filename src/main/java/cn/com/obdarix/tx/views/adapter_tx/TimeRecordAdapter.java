/*
 * Lists point records with a title, a time and a signed score, inflating a fresh row on every
 * call. Each record is a GroupInfoBean whose icon field holds the time and whose subtitle field
 * holds the score, both as text.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.activity.group.GroupInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class TimeRecordAdapter extends BaseAdapter {
	Context context;
	
	public ArrayList<GroupInfoBean> records;
	
	public TimeRecordAdapter(Context context, ArrayList<GroupInfoBean> records) {
		this.context = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_invite_record, null);
		
		TextView titleText = (TextView)view.findViewById(R.id.tvTitle);
		TextView timeText = (TextView)view.findViewById(R.id.tvQtime);
		TextView scoreText = (TextView)view.findViewById(R.id.tvScore);
		
		titleText.setText(records.get(position).title);
		
		// icon must parse as a long giving milliseconds for Date. Text that is not a number throws
		// NumberFormatException.
		long ltime = Long.parseLong(records.get(position).icon); 
		Date date = new Date(ltime);
		// "HH" is a 24-hour clock, so 14:30 shows as 14:30.
		SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		timeText.setText(format1.format(date));
		
		// Zero and positive scores get a "+ " prefix, so "5" shows as "+ 5" and "0" as "+ 0".
		// Negative scores such as "-3" already carry their sign.
		if (Integer.parseInt(records.get(position).subtitle) >= 0) {
			scoreText.setText("+ " + records.get(position).subtitle);
		} else {
			scoreText.setText(records.get(position).subtitle);
		}
		
		
		return view;
	}
}
