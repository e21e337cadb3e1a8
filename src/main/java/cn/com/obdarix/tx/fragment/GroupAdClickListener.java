/*
 * Handles a tap on a GroupFragment ad carousel slide. The slide index selects an entry in
 * owner.adList, a stat event tagged "circle" is recorded, and that activity is opened.
 */
package cn.com.obdarix.tx.fragment;

import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.utils.CommonUiUtils;
import cn.com.obdarix.tx.views.ProgressListener;

final class GroupAdClickListener
        implements ProgressListener {
    final GroupFragment owner;

    GroupAdClickListener(GroupFragment paramGroup2Fragment)
    {
        owner = paramGroup2Fragment;
    }

    @Override
    public final void onProgress(int index) {
        // index is used directly, so it must be a valid position in adList.
        WonderfulActivInfo activInfo = (WonderfulActivInfo)owner.adList.get(index);
        CommonUiUtils.recordStatEvent(owner.getActivity(), "id_ad", "circle");
        CommonUiUtils.openWonderfulActivity(owner.getActivity(), activInfo);
    }


}
