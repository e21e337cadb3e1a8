/*
 * Finds the title, time, progress, score, face and closed-marker views of one row once and stores
 * itself as the row's tag. PeListAdapter reads it back with getTag for recycled rows, so the
 * setTag call here is what that path depends on.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

final class PeItemHolder {
    final PeListAdapter owner;
    TextView titleView, timeView, progressView, scoreView;
    ImageView faceView, closedIcon;
    
    public PeItemHolder(PeListAdapter listAdapter, View convertView) {
        owner = listAdapter;
        titleView = (TextView) convertView.findViewById(R.id.message_indian_cem_title_textView);
        timeView = (TextView) convertView.findViewById(R.id.message_indian_cem_delrows_textView);
        progressView = (TextView) convertView.findViewById(R.id.status_textView1);
        scoreView = (TextView) convertView.findViewById(R.id.status_textView2);
        closedIcon = (ImageView) convertView.findViewById(R.id.message_indi_cem_status1_imageView);
        faceView = (ImageView) convertView.findViewById(R.id.message_face_imageView);
        convertView.setTag(this);
    }
}
