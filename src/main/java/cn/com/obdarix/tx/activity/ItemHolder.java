/*
 * Looks up a list row's views from itemView on demand: each getter calls findViewById on every
 * call, stores the result in its field and returns it. getTitle also refreshes the icon field, so
 * the icon is set after getTitle even without a call to getIcon.
 */
package cn.com.obdarix.tx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import cn.com.obdarix.tx.R;

final class ItemHolder {
	
    final ExamSimulationAdapter adapter;

    TextView title, subtitle, progressText, statusText;
    ImageView icon;
    public final TextView getTitle() {
        this.title =  (TextView)itemView.findViewById(R.id.title_006e);
        this.icon =  (ImageView)itemView.findViewById(R.id.icon_006d);
        return title;
    }
    public final TextView getSubtitle() {
        this.subtitle =  (TextView)itemView.findViewById(R.id.subtitle);
        return subtitle;
    }
    public final TextView getProgressText() {
        this.progressText =  (TextView)itemView.findViewById(R.id.progress_text);
        return progressText;
    }
    public final TextView getStatusText() {
        this.statusText =  (TextView)itemView.findViewById(R.id.status_text);
        return statusText;
    }
    public final ImageView getIcon() {
        this.icon =  (ImageView)itemView.findViewById(R.id.icon_006d);
        return icon;
    }
    

	/**
	 * Row view that every getter searches; it is set once in the constructor.
	 */
	private View itemView;

	ItemHolder(ExamSimulationAdapter adapter,View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}
    
}
