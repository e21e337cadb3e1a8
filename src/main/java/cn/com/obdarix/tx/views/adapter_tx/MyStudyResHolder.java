/*
 * Caches the icon, title and checkbox views of one resource row so MyStudyResAdapter finds them
 * once per inflated row; initViews must be called before any field is used.
 */
package cn.com.obdarix.tx.views.adapter_tx;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.obdarix.tx.R;

public final class MyStudyResHolder {

    private View itemView;

    final MyStudyResAdapter adapter;
    public MyStudyResHolder(MyStudyResAdapter myStudyResAdapter,
                         View convertView) {
        adapter = myStudyResAdapter;
        itemView = convertView;
    }

    ImageView icon; // 图标
    TextView title;// 标题
    CheckBox checkBox;

    public void initViews() {
        // The lesson row layout uses the same checkbox id.
        checkBox = (CheckBox) itemView.findViewById(R.id.tx_adapter_ck_box);
        title = (TextView) itemView.findViewById(R.id.tx_list_msg_title);
        icon = (ImageView) itemView.findViewById(R.id.tx_list_msg_image);
    }

}
