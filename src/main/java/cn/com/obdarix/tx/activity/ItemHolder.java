package cn.com.obdarix.tx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
	
    final ExamSimulationAdapter adapter;

    TextView title, subtitle, progressText, statusText;
    ImageView icon;
    public final TextView getTitle() {
        this.title =  (TextView)itemView.findViewById(2131558510);
        this.icon =  (ImageView)itemView.findViewById(2131558509);
        return title;
    }
    public final TextView getSubtitle() {
        this.subtitle =  (TextView)itemView.findViewById(2131558777);
        return subtitle;
    }
    public final TextView getProgressText() {
        this.progressText =  (TextView)itemView.findViewById(2131558778);
        return progressText;
    }
    public final TextView getStatusText() {
        this.statusText =  (TextView)itemView.findViewById(2131558779);
        return statusText;
    }
    public final ImageView getIcon() {
        this.icon =  (ImageView)itemView.findViewById(2131558509);
        return icon;
    }
    

	private View itemView;

	ItemHolder(ExamSimulationAdapter adapter,View itemView) {
		this.adapter = adapter;
		this.itemView = itemView;
	}
    
}
