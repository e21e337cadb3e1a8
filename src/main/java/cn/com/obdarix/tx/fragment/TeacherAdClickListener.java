/*
 * Handles a tap on TeacherFragment's ad carousel. The index picks an entry from owner.activities,
 * whose first seven entries supplied the carousel images in the same order. An "id_ad" stat tagged
 * "teacher" is recorded and that activity is opened.
 */
package cn.com.obdarix.tx.fragment;

import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.ProgressListener;

final class TeacherAdClickListener
        implements ProgressListener {
    final TeacherFragment owner;

    TeacherAdClickListener(TeacherFragment paramGroup2Fragment)
    {
        owner = paramGroup2Fragment;
    }

    @Override
    public final void onProgress(int index) {
        WonderfulActivInfo activInfo = (WonderfulActivInfo)owner.activities.get(index);
        CommonUiUtils.recordStatEvent(owner.getActivity(), "id_ad", "teacher");
        CommonUiUtils.openWonderfulActivity(owner.getActivity(), activInfo);
    }
}
