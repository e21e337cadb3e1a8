/*
 * On a click, copies the name, ID, type and status of the stored SPResPEInfo into a new ResPEInfo.
 * It then asks the activity to open that resource at the info's level, passing null as the tree
 * node.
 */
package cn.com.obdarix.tx.activity.lesson;

import android.view.View;

import cn.com.obdarix.tx.bean.SPResPEInfo;
import cn.com.obdarix.tx.bean.message.ResPEInfo;

final class PEInfoClickListener implements View.OnClickListener {
    final TXLessonDetialActivity activity;
    final SPResPEInfo info;

    PEInfoClickListener(TXLessonDetialActivity activity, SPResPEInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        ResPEInfo resPEInfo = new ResPEInfo();
        resPEInfo.jResName = info.jResName;
        resPEInfo.jResId = info.jResId;
        resPEInfo.jResType = info.jResType;
        resPEInfo.jResStatus = info.jResStatus;
        activity.openResource(resPEInfo, null, info.jLevel);
    }
}
