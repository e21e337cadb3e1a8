package cn.com.obdarix.tx.activity.lesson;

import android.view.View;
import android.widget.AdapterView;

import cn.com.obdarix.tx.utils.CommonUiUtils;

final class LessonDetailItemClickListener implements AdapterView.OnItemClickListener {

    LessonDetailItemClickListener(TXLessonDetialActivity txLessonDetialActivity) {
        activity = txLessonDetialActivity;
    }

    /**
     * The click is recorded before any branch, even for tourists and external links. position must
     * index resourceAdapter.items. When openInApp is false, every item opens externalUrl.
     */
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        CommonUiUtils.recordStatEvent(activity, "id_clik_xkurl", activity.lessonInfo.jLessonName + "_" + 
        activity.resourceAdapter.items.get(position).jPETitle);
        if (!activity.openInApp) {
            CommonUiUtils.getInstance().openUrl(activity, activity.externalUrl);
        } else if (activity.isTourist()) {
            activity.touristWarning();
        } else {
            activity.resourceAdapter.openItem(position);
        }
    }
    final TXLessonDetialActivity activity;
}
