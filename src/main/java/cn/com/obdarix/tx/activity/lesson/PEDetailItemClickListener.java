/*
 * Passes the tapped list position, unchanged, to the activity's peContent.openPEItem.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;
import android.widget.AdapterView;

final class PEDetailItemClickListener implements AdapterView.OnItemClickListener {
    final MyPEDetialActivity activity;

    PEDetailItemClickListener(MyPEDetialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.peContent.openPEItem(position);
    }
}
