/*
 * Caches the icon, title, count and checkbox views of one lesson row so MyStudyLessonAdapter looks
 * them up once per inflated row; initViews must run before any field is read.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class MyStudyLessonHolder {

    private View itemView;

    final MyStudyLessonAdapter adapter;
    public MyStudyLessonHolder(MyStudyLessonAdapter myAssetAdapter,
                         View convertView) {
        adapter = myAssetAdapter;
        itemView = convertView;
    }

    ImageView icon; // 图标
    TextView title;// 标题
    TextView count;// 数量
    CheckBox checkBox;

    public void initViews() {
        checkBox = (CheckBox) itemView.findViewById(R.id.tx_adapter_ck_box);
        title = (TextView) itemView.findViewById(R.id.tx_adapter_study_title_textView);
        count = (TextView) itemView.findViewById(R.id.tx_adapter_study_count_textView);
        // The resource row layout read by MyStudyResHolder uses the same icon id.
        icon = (ImageView) itemView.findViewById(R.id.tx_list_msg_image);
    }

}
