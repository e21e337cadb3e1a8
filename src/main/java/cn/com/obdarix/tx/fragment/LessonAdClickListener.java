/*
 * Handles a tap on a LessonFragment ad carousel slide. It looks up the activity at that index in
 * owner.wonderfulActivities, records an "id_ad" stat tagged "main", and opens it through
 * CommonUiUtils.
 */
package cn.com.obdarix.tx.fragment;

import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.ProgressListener;

final class LessonAdClickListener
        implements ProgressListener
{
//    Home page intent Activity
    final LessonFragment owner;

    LessonAdClickListener(LessonFragment fragment) {
        owner = fragment;
    }
    @Override
    public final void onProgress(int index) {
        WonderfulActivInfo item = owner.wonderfulActivities.get(index);
        CommonUiUtils.recordStatEvent(owner.getActivity(), "id_ad", "main");
        CommonUiUtils.openWonderfulActivity(owner.getActivity(), item);
    }

}
