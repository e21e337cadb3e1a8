/*
 * Lists MyPEInfo records as rows and reuses recycled views through PeItemHolder. Each row is
 * filled with the course title, face image, time span, progress, total score and a closed marker
 * from its record.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.obdarix.tx.R;
import cn.com.obdarix.tx.bean.exam.MyPEInfo;
import cn.com.obdarix.tx.utils.AppConfig;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class PeListAdapter extends BaseAdapter {
    ArrayList<MyPEInfo> items;
    Context context;
    
    public PeListAdapter(Context context, ArrayList<MyPEInfo> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }
    
    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }
    
    @Override
    public final long getItemId(int position) {
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PeItemHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.tx_message_indian_cem_listviewitem, null);
            // The holder tags the new view itself, so no setTag is needed here.
            holder = new PeItemHolder(this, convertView);
        } else {
            holder = (PeItemHolder) convertView.getTag();
        }
        MyPEInfo item = items.get(position);
        holder.titleView.setText(item.courseName);
        // The face is loaded asynchronously through ImageLoader with the app-wide thumbnail
        // options.
        ImageLoader.getInstance().displayImage(item.faceUrl, holder.faceView, AppConfig.thumbnailOptions);
        // Each label gets a Chinese prefix; a null field appears as the text null after
        // concatenation.
        holder.timeView.setText("起止时间: " + item.timeStr);
        holder.progressView.setText("作业进度: " + item.progress);
        holder.scoreView.setText("当前总成绩: " + item.tScore);
        // Only the value 1 shows the closed marker. The explicit GONE branch clears the marker on
        // rows recycled from closed entries.
        if (item.isCLosed == 1) {
            holder.closedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.closedIcon.setVisibility(View.GONE);
        }
        return convertView;
    }

}
