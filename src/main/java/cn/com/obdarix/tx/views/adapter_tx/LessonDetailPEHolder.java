/*
 * Caches the four child views of one assessment row so LessonDetailPEAdapter looks them up once
 * per inflated row rather than on every bind; initViews must run before any view field is read.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class LessonDetailPEHolder {

    private View itemView;

    final LessonDetailPEAdapter adapter;
    public LessonDetailPEHolder(LessonDetailPEAdapter lessonDetailPEAdapter,
                                View convertView) {
        adapter = lessonDetailPEAdapter;
        itemView = convertView;
    }
    TextView titleView;
    Button examButton;
    TextView scoreView;
    TextView timeView;

    public void initViews() {
        titleView = (TextView) itemView.findViewById(R.id.tx_tv_paper_title);
        examButton = (Button) itemView.findViewById(R.id.tx_button_exam);
        scoreView = (TextView) itemView.findViewById(R.id.tx_tv_score);
        timeView = (TextView) itemView.findViewById(R.id.tx_tv_time);
    }

}
