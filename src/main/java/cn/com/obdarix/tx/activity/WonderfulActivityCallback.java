/*
 * Receives page results for the events list and merges them into the activity's paging state.
 */
package cn.com.obdarix.tx.activity;

import android.util.Log;

import cn.com.obdarix.tx.bean.message.WonderfulActivInfo;
import cn.com.obdarix.tx.views.wheelview.OnWheelSelectListener;

import java.util.ArrayList;

final class WonderfulActivityCallback implements OnWheelSelectListener {
    final WonderfulActivity activity;

    WonderfulActivityCallback(WonderfulActivity wonderfulActivityV) {
        activity = wonderfulActivityV;
    }

    @Override
    public final void onCountUpdated(int totalCount, int records) {
        Log.i("onion", "titalcount" + totalCount);
        Log.i("onion", "Records" + records);
        activity.totalCount = totalCount;
        // lastPage adds up record counts across calls: two pages of 20 take it from 0 to 20 to 40.
        // totalNum simply mirrors totalCount.
        activity.lastPage = (activity.lastPage + records);
        activity.totalNum = activity.totalCount;
    }

    @Override
    public final void onListLoaded(ArrayList<WonderfulActivInfo> list) {
        activity.cancelLoadingProgress();
        // pageNo 0 marks a first load, so earlier items are cleared; later pages append. pageNo
        // goes up by one for each list received.
        if (activity.pageNo == 0) {
            activity.items.clear();
        }
        activity.items.addAll(list);
        activity.pageNo++;
        activity.adapter.notifyDataSetChanged();
    }

}
