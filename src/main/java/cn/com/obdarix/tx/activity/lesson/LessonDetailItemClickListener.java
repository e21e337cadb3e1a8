/*
 * Handles taps on the lesson detail PE list. It logs a stat event, then shows the tourist warning
 * for tourist users or opens the tapped entry through the PE panel for everyone else.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class LessonDetailItemClickListener implements AdapterView.OnItemClickListener {

    LessonDetailItemClickListener(TXLessonDetialActivity txLessonDetialActivity) {
        activity = txLessonDetialActivity;
    }

    /**
     * The click is recorded before any branch, even for tourists. position must index the PE
     * panel's adapter items.
     */
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The event label joins the lesson name and the tapped entry's title with an underscore,
        // for example "Maths_Unit 1".
        CommonUiUtils.recordStatEvent(activity, "id_clik_xkurl", activity.lessonInfo.jLessonName + "_" + 
        activity.peListPanel.adapter.items.get(position).jPETitle);
        if (activity.isTourist()) {
            activity.touristWarning();
        } else {
            activity.peListPanel.openPEItem(position);
        }
    }
    final TXLessonDetialActivity activity;
}
